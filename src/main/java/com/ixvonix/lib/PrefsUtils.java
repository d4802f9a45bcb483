package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes string preferences of the app: by default the "misc_prefs" file that the
 * event screens also use directly.
 */
public final class PrefsUtils {
    public static final String MISC_PREFS = "misc_prefs";

    private PrefsUtils() {
    }

    private static SharedPreferences prefs(String name) {
        return AppContextHelper.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(String prefsName, String key, String value) {
        prefs(prefsName).edit().putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        putString(MISC_PREFS, key, value);
    }

    public static String getString(String key, String defaultValue) {
        return prefs(MISC_PREFS).getString(key, defaultValue);
    }
}
