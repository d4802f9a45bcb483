package com.ixvonix.lib;

import android.content.SharedPreferences;

/** Reads from a SharedPreferences file. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    /** The stored string, or null when the key is absent. */
    public static String getString(SharedPreferences prefs, String key) {
        return prefs.getString(key, null);
    }
}
