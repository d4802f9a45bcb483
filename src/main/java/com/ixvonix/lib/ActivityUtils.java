package com.ixvonix.lib;

import android.app.Activity;

/** Whether an activity may still be used for UI and image loads. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** False once the activity is finishing or destroyed (or for null). */
    public static boolean isAlive(Activity activity) {
        return ContextUtil.isAlive(activity);
    }

    public static boolean isActivityAlive(Activity activity) {
        return ContextUtil.isAlive(activity);
    }
}
