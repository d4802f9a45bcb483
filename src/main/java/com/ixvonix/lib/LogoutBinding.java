package com.ixvonix.lib;

/**
 * What the log-out dialog's confirm button does.
 */
public interface LogoutBinding {
    void onPositiveClick();
}
