// Stand-in for the SafeDK logger (no registry serves SafeDK): it writes to the debug log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
