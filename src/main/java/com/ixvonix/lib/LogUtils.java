/*
 * Debug logging behind a switch; the three four-argument forms behave the same, take the tag last,
 * and pass prefix + value + suffix to the two-argument debug.
 */
package com.ixvonix.lib;

import android.util.Log;

/** Debug-build logging; the four-argument forms build the message as prefix + value + suffix. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void debug(String tag, String message) {
        // The switch is read on every call, so turning it on or off takes effect with the next
        // line logged.
        if (DebugLogSwitch.INSTANCE.invoke()) {
            Log.d(tag, message);
        }
    }

    public static void debug(String prefix, Object value, String suffix, String tag) {
        // A null value is joined as the text "null" by string concatenation.
        debug(tag, prefix + value + suffix);
    }

    public static void logJoined(String prefix, Object value, String suffix, String tag) {
        debug(tag, prefix + value + suffix);
    }

    public static void logConcat(String prefix, Object value, String suffix, String tag) {
        debug(tag, prefix + value + suffix);
    }
}
