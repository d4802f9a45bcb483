package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

/**
 * The log-out dialog's close (action 0) and cancel (action 1) buttons: both close the dialog
 * without logging out, and report which button it was.
 */
public final class LogoutClickListener implements View.OnClickListener {
    private final LogoutDialogFragment dialog;
    private final int action;

    public LogoutClickListener(LogoutDialogFragment dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAllowingStateLoss();
        Bundle bundle = new Bundle();
        bundle.putString("btn", action == 0 ? "close" : "cancel");
        Bundle arguments = dialog.getArguments();
        String from = arguments != null ? arguments.getString("extra_from") : null;
        bundle.putString("from", from != null ? from : "");
        EventReporter.dispatchEvent(bundle, "Logout_Window_onClick");
    }
}
