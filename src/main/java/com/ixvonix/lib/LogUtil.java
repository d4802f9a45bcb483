package com.ixvonix.lib;

import android.util.Log;

/**
 * The app's log helper.
 */
public final class LogUtil {
    private LogUtil() {
    }

    /** Writes a debug line under the tag. */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** Writes an error line under the tag. */
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
