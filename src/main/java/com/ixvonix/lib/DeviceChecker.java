package com.ixvonix.lib;

import android.app.Activity;

/**
 * Whether a dialog may be shown over an activity now.
 */
public final class DeviceChecker {
    public static final String tag = "DeviceChecker";

    private DeviceChecker() {
    }

    /** A dialog can only go over an activity that is neither finishing nor destroyed. */
    public static boolean canShowDialog(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
