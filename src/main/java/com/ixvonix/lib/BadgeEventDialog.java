package com.ixvonix.lib;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norsalix.art.model.BadgeEventInfo;

/**
 * A badge event's dialog, argument "id": with "is_reward" it tells the badge is won, else how far
 * the event is (whether all its pictures are done). OK closes it.
 */
public final class BadgeEventDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String id = args != null ? args.getString("id") : null;
        boolean isReward = args != null && args.getBoolean("is_reward");
        BadgeEventInfo info = BadgeEventInfo.Companion.getEvent(id);
        String message;
        if (isReward) {
            message = "Badge of event " + id + " won";
        } else if (info == null) {
            message = "No badge event " + id;
        } else {
            message = "Badge event " + id + (info.isFinishedAllTasks() ? ": all done" : ": in progress");
        }
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }
}
