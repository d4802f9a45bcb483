package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

/** Something a dialog's host screen does on its activity when the dialog's button is pressed. */
public interface ActivityAction {
    void run(FragmentActivity activity);
}
