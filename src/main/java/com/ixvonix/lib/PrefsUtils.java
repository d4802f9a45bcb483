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

    /** Whether the app's preferences hold a value under key. */
    public static boolean contains(Context context, String key) {
        return context.getSharedPreferences(MISC_PREFS, Context.MODE_PRIVATE).contains(key);
    }

    /** The string stored under key, or null when none is. */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(MISC_PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    /** Stores value under key. */
    public static void putInt(int value, String key) {
        prefs(MISC_PREFS).edit().putInt(key, value).apply();
    }

    /** The string stored under key, or "" when none is. */
    public static String getDefaultString(String key) {
        return getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        prefs(MISC_PREFS).edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs(MISC_PREFS).edit().putLong(key, value).apply();
    }
}
