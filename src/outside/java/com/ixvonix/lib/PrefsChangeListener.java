/*
 * Forwards every shared-preference change, with its preferences object and key, to
 * PreferenceWatcher.handleChange.
 */
package com.ixvonix.lib;

import android.content.SharedPreferences;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        PreferenceWatcher.handleChange(sharedPreferences, key);
    }
}
