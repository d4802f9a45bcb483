package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

/**
 * Answers {@link ExitDetailConfirmDialog}: "leave" closes the dialog and the screen behind it,
 * "continue" closes only the dialog. {@link #kind} tells the screen that opened it.
 */
public final class ExitDetailConfirmListener {
    public final int kind;

    public ExitDetailConfirmListener(int kind) {
        this.kind = kind;
    }

    public void onExit(ExitDetailConfirmDialog dialog) {
        FragmentActivity activity = dialog.getActivity();
        dialog.dismissAllowingStateLoss();
        if (activity != null) {
            activity.finish();
        }
    }

    public void onContinue(ExitDetailConfirmDialog dialog) {
        dialog.dismissAllowingStateLoss();
    }
}
