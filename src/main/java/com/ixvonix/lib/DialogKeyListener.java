package com.ixvonix.lib;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key handling of the event history dialog (kind 1): the back key closes the dialog once, on its
 * release; other keys go on to the dialog.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final EventHistoryDialogFragment fragment;

    public DialogKeyListener(EventHistoryDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (kind != 1 || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            fragment.dismissAllowingStateLoss();
        }
        return true;
    }
}
