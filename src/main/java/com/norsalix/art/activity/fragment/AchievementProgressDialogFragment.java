/*
 * Builds a one-button alert from the achievement stored under the argument id, reading it while
 * holding the store's lock. The message fills R.string.achievement_progress with the next level,
 * the id, the current progress and the next target.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AchievementStore;
import com.norsalix.art.model.Achievement;

/**
 * Tells the player an achievement's next level is not reached yet and how far they are toward it;
 * the achievement comes as the "achievement_id" argument.
 */
public final class AchievementProgressDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments or a missing key both fall back to id 0.
        int id = args != null ? args.getInt("achievement_id", 0) : 0;
        Achievement achievement;
        // Locks on the shared collection, so this read does not interleave with other code
        // synchronized on it.
        synchronized (AchievementStore.achievements) {
            achievement = AchievementStore.achievements.get(id);
        }
        // With no achievement under the id, the message shows level 1, progress 0 and target 0.
        int nextLevel = achievement != null ? achievement.getLevel() + 1 : 1;
        int progress = achievement != null ? achievement.getProgress() : 0;
        int target = achievement != null ? achievement.getNextTarget() : 0;
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.achievement_progress, nextLevel, id, progress, target))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }
}
