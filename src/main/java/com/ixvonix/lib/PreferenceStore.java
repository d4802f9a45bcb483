package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's "misc_prefs" preferences, reachable without a context at hand: they are opened with
 * the application context, which {@link PrefsGuard#ensureInitialized} checks is there.
 */
public final class PreferenceStore {
    public static final String NAME = "misc_prefs";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs() {
        PrefsGuard.ensureInitialized();
        return AppContextHelper.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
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
