package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.Lazy;

/**
 * The daily badge tab: a grid of the daily tasks (adapter) under pull-to-refresh. A badge won
 * while away (unlockedBadgeId) is unlocked when the list loads; locked daily tasks open with
 * banked colouring time (unlockHelper) or show how to unlock them.
 */
public class BadgeTabFragment extends Fragment {
    public String unlockedBadgeId = "";
    public BadgeTabBinding binding;
    public DailyTaskAdapter adapter;
    public final Lazy<DailyTaskHelper> dailyTaskHelper = DailyTaskHelper.instance;
    private BadgeUnlocker badgeUnlocker;
    private DailyUnlockHelper unlockHelper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new BadgeTabBinding(inflater.getContext());
        adapter = new DailyTaskAdapter(inflater.getContext());
        binding.taskList.setAdapter(adapter);
        return binding.refreshLayout;
    }

    public BadgeUnlocker badgeUnlocker() {
        if (badgeUnlocker == null) {
            badgeUnlocker = new BadgeUnlocker(requireContext());
        }
        return badgeUnlocker;
    }

    public DailyUnlockHelper unlockHelper() {
        if (unlockHelper == null) {
            unlockHelper = new DailyUnlockHelper(requireContext());
        }
        return unlockHelper;
    }

    /** Opens the task's painting screen. */
    public void openTask(PaintingTaskBrief brief) {
        startActivity(PaintingTaskIntents.createIntent(requireContext(), brief, "daily_badge"));
    }

    /** Tells how a locked daily task is unlocked. */
    public void showUnlockDialog(FragmentActivity activity) {
        ToastMaker.makeToast(activity, R.string.daily_unlock_tips, 1).show();
    }
}
