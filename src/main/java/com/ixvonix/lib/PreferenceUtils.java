/*
 * Opens the shared preferences file through AppContextHelper, so neither method needs a context
 * argument.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's "misc_prefs" preferences, reached through the running application. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static SharedPreferences getPreferences() {
        return AppContextHelper.getContext().getSharedPreferences(PrefsUtils.MISC_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Takes value before key, the reverse of the editor's putInt; apply stores it in the
     * background.
     */
    public static void putInt(int value, String key) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
