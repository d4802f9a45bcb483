/*
 * Builds the claim dialog from its arguments and, when the claim button is pressed, credits the
 * count to an activity-scoped view model, sets a preference flag for the step and refreshes the
 * guide's marker view through RewardObserver.
 */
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
 * The add-widget guide's reward for the "reward_type" step: "reward_count" hints for the "hint"
 * step, as many ad tickets for the "ad" step. Claiming credits it, records the step's reward as
 * taken and unmarks its view.
 */
public final class RewardDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // If there are no arguments or keys, the type falls back to "ad" and the count to 0, so
        // the dialog offers zero tickets instead of failing; for example,
        // {"reward_type":"hint","reward_count":3} shows the hint message with 3.
        Bundle args = getArguments();
        String type = args != null ? args.getString("reward_type", "ad") : "ad";
        int count = args != null ? args.getInt("reward_count", 0) : 0;
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString("hint".equals(type) ? R.string.widget_reward_message : R.string.widget_reward_tickets, count))
                .setPositiveButton(R.string.widget_reward_claim, (dialog, which) -> claim(type, count))
                .create();
    }

    private void claim(String type, int count) {
        FragmentActivity activity = getActivity();
        // claim runs from the button callback; once the fragment is detached, nothing is credited
        // or recorded.
        if (activity == null) {
            return;
        }
        // Any type other than exactly "hint", including an unknown string, takes the ticket
        // branch.
        boolean hint = "hint".equals(type);
        if (hint) {
            new ViewModelProvider(activity).get(HintViewModel.class).useHints(count);
        } else {
            // Scoping the view models to the activity means other fragments of that activity see
            // the change.
            new ViewModelProvider(activity, new AdTicketViewModelFactory(activity.getApplication()))
                    .get(AdTicketViewModel.class).addTickets(count);
        }
        EventTracker.setBooleanPref(activity, hint ? "prefAddWidgetHintReward" : "prefAddWidgetAdReward", true);
        // Kind 1 targets iv_hint and kind 0 targets view_ad; passing TRUE clears the view's
        // selected state.
        new RewardObserver(activity, hint ? 1 : 0).invoke(Boolean.TRUE);
    }
}
