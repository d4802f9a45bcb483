package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads from a given SharedPreferences.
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

    /** The string set stored under key, or an empty set when none is stored. */
    public static Set<String> getStringSet(SharedPreferences sp, String key) {
        Set<String> set = sp.getStringSet(key, null);
        return set != null ? set : new HashSet<>();
    }

    public static void putBoolean(String key, boolean value) {
        prefs(MISC_PREFS).edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs(MISC_PREFS).edit().putLong(key, value).apply();
    }
}
