package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's "misc_prefs" preferences, reachable without a context at hand. {@link #init} opens
 * them with the application context; {@link PrefsGuard#ensureInitialized} does so on first use.
 */
public final class PreferenceStore {
    public static final String NAME = "misc_prefs";
    private static SharedPreferences prefs;

    private PreferenceStore() {
    }

    public static synchronized void init(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }

    static synchronized boolean isInitialized() {
        return prefs != null;
    }

    private static SharedPreferences prefs() {
        PrefsGuard.ensureInitialized();
        return prefs;
    }

    /** A modifiable copy of the set stored under key; empty when none is stored. */
    public static HashSet<String> getStringSet(String key) {
        Set<String> set = prefs().getStringSet(key, null);
        return set != null ? new HashSet<>(set) : new HashSet<>();
    }

    public static void putStringSet(String key, Set<String> set) {
        prefs().edit().putStringSet(key, new HashSet<>(set)).apply();
    }
}
