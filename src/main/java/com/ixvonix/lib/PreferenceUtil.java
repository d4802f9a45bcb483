/*
 * Stores a boolean through the application context, so any context can be passed.
 */
package com.ixvonix.lib;

import android.content.Context;

/** Writes to the app's "misc_prefs" preferences. */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply returns before the disk write finishes.
        context.getApplicationContext().getSharedPreferences(PrefsUtils.MISC_PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }
}
