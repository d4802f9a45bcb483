package com.ixvonix.lib;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * The add-widget guide's reward: "reward_count" hints for the "reward_type" step ("ad" or
 * "hint"). Claiming credits the hints, records the step's reward as taken and unmarks its view.
 */
public final class RewardDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        String type = args != null ? args.getString("reward_type", "ad") : "ad";
        int count = args != null ? args.getInt("reward_count", 0) : 0;
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.widget_reward_message, count))
                .setPositiveButton(R.string.widget_reward_claim, (dialog, which) -> claim(type, count))
                .create();
    }

    private void claim(String type, int count) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        new ViewModelProvider(activity).get(HintViewModel.class).useHints(count);
        boolean hint = "hint".equals(type);
        EventTracker.setBooleanPref(activity, hint ? "prefAddWidgetHintReward" : "prefAddWidgetAdReward", true);
        new RewardObserver(activity, hint ? 1 : 0).invoke(Boolean.TRUE);
    }
}
