package com.ixvonix.lib;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads values of a preferences file. kind names the file's user (23: the on-device storage of
 * MultiTypeCallback).
 */
public final class SharedPrefsHelper {
    public final int kind;

    public SharedPrefsHelper(int kind) {
        this.kind = kind;
    }

    /** The string set stored under key, as a copy; empty when there is none. */
    public static Set<String> getStringSet(SharedPreferences preferences, String key) {
        Set<String> stored = preferences.getStringSet(key, null);
        return stored != null ? new HashSet<>(stored) : new HashSet<>();
    }
}
