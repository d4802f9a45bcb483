package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashSet;

/**
 * Reads the app's "misc_prefs" preferences for a context.
 */
public final class PrefUtils {
    /** The signed-in user's id, reported with finished paintings; empty while signed out. */
    public static String userId = "";

    private PrefUtils() {
    }

    /** The app's "misc_prefs" preferences. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE);
    }

    /** The app's "misc_prefs" preferences, through the application context. */
    public static SharedPreferences getPreferences() {
        return getPreferences(AppContextHelper.getContext());
    }

    /** The flag stored under key in "misc_prefs", or defaultValue. */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /** A copy of the string set stored under key in "misc_prefs"; empty when none is stored. */
    public static HashSet<String> getStringSet(String key) {
        return getStringSet(AppContextHelper.getContext(), key);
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
