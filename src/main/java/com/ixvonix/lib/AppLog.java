/*
 * Sends app logging to Android's Log: error writes at error level with the throwable, and log
 * writes at debug level.
 */
package com.ixvonix.lib;

import android.util.Log;

/**
 * The app's log output.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
