package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's small settings, kept in its "misc_prefs" preferences file: flags, counters, ids and
 * dates the screens remember between runs. The calls without a context use the application's.
 */
public final class EventTracker {
    /** Read (and discarded) by callers as a class-initialisation touch point; nothing switches it on. */
    public static boolean enabled;

    private static final String PREFS_NAME = "misc_prefs";

    private EventTracker() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences prefs() {
        return prefs(AppContextHelper.getContext());
    }

    public static SharedPreferences preferences() {
        return prefs();
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    /** The stored text, or null. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The stored flag, or false. */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static Boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    /** The stored number, or 0. */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    /** Stores the number under the key (the value comes first in these calls). */
    public static void putInt(Context context, int value, String key) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putInt(int value, String key) {
        prefs().edit().putInt(key, value).apply();
    }

    /** A copy of the stored set, or an empty set. */
    public static HashSet<String> getStringSet(Context context, String key) {
        Set<String> stored = prefs(context).getStringSet(key, null);
        return stored == null ? new HashSet<>() : new HashSet<>(stored);
    }

    public static void removePreference(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** Logs an analytics event with its parameters (null for none) through Firebase Analytics. */
    public static void logEvent(Bundle params, String eventName) {
        FirebaseAnalytics.getInstance(AppContextHelper.getContext()).logEvent(eventName, params);
    }

    /** Logs an analytics event that has no parameters. */
    public static void logEvent(String eventName) {
        logEvent(null, eventName);
    }

    public static void log(Bundle params, String eventName) {
        logEvent(params, eventName);
    }

    /** The label of the user's group sent with the painting-finished report; null while unset. */
    public static volatile String userLabel;

    /** The stored text, or "" when none is. */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
