package com.ixvonix.lib;

import android.content.Context;
import java.util.HashSet;

/**
 * Reads the app's "misc_prefs" preferences for a context.
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    /** A copy of the string set stored under key in "misc_prefs"; empty when none is stored. */
    public static HashSet<String> getStringSet(Context context, String key) {
        return new HashSet<>(PrefsUtils.getStringSet(
                context.getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE), key));
    }

    /** The flag stored under key in "misc_prefs", or defaultValue. */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }

    /** Stores a copy of the set under key in "misc_prefs". */
    public static void putStringSet(Context context, String key, java.util.Set<String> value) {
        context.getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).edit()
                .putStringSet(key, new HashSet<>(value)).apply();
    }

    /** Calls listener on every change of "misc_prefs" until it is unregistered. */
    public static void registerListener(Context context, android.content.SharedPreferences.OnSharedPreferenceChangeListener listener) {
        context.getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterListener(Context context, android.content.SharedPreferences.OnSharedPreferenceChangeListener listener) {
        context.getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
                .unregisterOnSharedPreferenceChangeListener(listener);
    }
}
