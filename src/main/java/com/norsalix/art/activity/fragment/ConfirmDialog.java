/*
 * Shows an OK/Cancel alert whose message newInstance stores in the fragment arguments and
 * onCreateDialog reads back; each button reports to the public callback field, which the caller
 * sets after creating the dialog.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to confirm (open a picture, ...): the message comes from the arguments, and the
 * answer goes to {@link #callback}.
 */
public class ConfirmDialog extends DialogFragment {
    private static final String KEY_MESSAGE = "key_message";

    /** Told which button the user pressed. */
    public interface ConfirmCallback {
        void onCancel();

        void onConfirm();
    }

    /**
     * Set by the caller after newInstance; unlike the message it is not kept in the arguments, so
     * a recreated dialog has none until set again.
     */
    public ConfirmCallback callback;

    public static ConfirmDialog newInstance(String message) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the message is null, so the alert shows only its two buttons.
        String message = getArguments() == null ? null : getArguments().getString(KEY_MESSAGE);
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // A null callback leaves the button only closing the dialog.
                    if (callback != null) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .create();
    }
}
