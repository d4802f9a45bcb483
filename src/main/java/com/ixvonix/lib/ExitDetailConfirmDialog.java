/*
 * Builds an AlertDialog that shows the painted percentage from the arguments. Its Leave and
 * Continue buttons defer to the listener when one is set.
 */
package com.ixvonix.lib;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks before leaving a picture's detail unfinished, argument "percentage" (how far it is
 * painted): "leave" and "continue" go to {@link #listener}.
 */
public final class ExitDetailConfirmDialog extends DialogFragment {
    /**
     * This plain field is not saved with the fragment. After the system recreates the dialog it is
     * null, and both buttons just dismiss.
     */
    public ExitDetailConfirmListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no argument the percentage part of the message is empty.
        String percentage = args != null ? args.getString("percentage") : null;
        return new AlertDialog.Builder(requireContext())
                .setMessage("Painted " + (percentage != null ? percentage : "") + ". Leave now?")
                .setPositiveButton("Leave", (dialog, which) -> {
                    if (listener != null) {
                        listener.onExit(this);
                    } else {
                        // Without a listener, both buttons only close the dialog and leave the
                        // screen behind it open.
                        dismissAllowingStateLoss();
                    }
                })
                .setNegativeButton("Continue", (dialog, which) -> {
                    if (listener != null) {
                        listener.onContinue(this);
                    } else {
                        dismissAllowingStateLoss();
                    }
                })
                .create();
    }
}
