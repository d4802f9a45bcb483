// Stand-in for the Fyber SDK's logger (com.fyber.inneractive.sdk.util.IAlog): formats and writes to the Android log.
package com.fyber.inneractive.sdk.util;

import android.util.Log;

public final class IAlog {
    private IAlog() {
    }

    /** A warning-level line: the format with its arguments. */
    public static void f(String format, Object... args) {
        Log.w("Inneractive", String.format(format, args));
    }
}
