/*
 * Builds an AlertDialog whose Close button dismisses it and whose Retry button passes the tap to
 * the listener field, which may be null.
 */
package com.ixvonix.lib;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Tells that the network is down: "retry" goes to {@link #listener}, "close" closes it. */
public final class NetworkErrorDialog extends DialogFragment {
    public NetworkErrorDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog alert = new AlertDialog.Builder(requireContext())
                .setMessage("No network connection")
                .setPositiveButton("Retry", null)
                .setNegativeButton("Close", (dialog, which) -> dismissAllowingStateLoss())
                .create();
        // AlertDialog buttons dismiss on click by default. Replacing Retry's click listener once
        // the dialog shows keeps the dialog open, so only the listener decides whether to close
        // it.
        alert.setOnShowListener(d -> alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onRetry();
                    }
                }));
        return alert;
    }
}
