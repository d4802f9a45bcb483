package com.ixvonix.lib;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Reads on SharedPreferences. */
public final class SharedPrefsExt {
    private SharedPrefsExt() {
    }

    /** A copy of the string set under key (free to change); empty when none is stored. */
    public static Set<String> getStringSetOrEmpty(SharedPreferences prefs, String key) {
        Set<String> stored = prefs.getStringSet(key, null);
        return stored == null ? new HashSet<>() : new HashSet<>(stored);
    }
}
