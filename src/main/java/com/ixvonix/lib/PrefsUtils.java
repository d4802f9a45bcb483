package com.ixvonix.lib;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads from a given SharedPreferences.
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    /** The string set stored under key, or an empty set when none is stored. */
    public static Set<String> getStringSet(SharedPreferences sp, String key) {
        Set<String> set = sp.getStringSet(key, null);
        return set != null ? set : new HashSet<>();
    }
}
