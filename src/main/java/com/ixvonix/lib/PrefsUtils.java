package com.ixvonix.lib;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

/**
 * SharedPreferences helpers.
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    /** The stored string set, or an empty set when the key is absent. */
    public static Set<String> getStringSet(SharedPreferences prefs, String key) {
        Set<String> set = prefs.getStringSet(key, null);
        return set != null ? set : Collections.emptySet();
    }
}
