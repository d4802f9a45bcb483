package com.ixvonix.lib;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the player which props they got: arguments "type" (the prop kind), "count" and, for an
 * event's prop, "newsId" (the event it came from). OK closes it.
 */
public final class RewardPropsDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int type = args != null ? args.getInt("type") : 0;
        int count = args != null ? args.getInt("count") : 0;
        String newsId = args != null ? args.getString("newsId") : null;
        String message = "Props type " + type + " x" + count;
        if (newsId != null && !newsId.isEmpty()) {
            message += " (event " + newsId + ")";
        }
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }
}
