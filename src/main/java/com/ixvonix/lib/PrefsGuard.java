package com.ixvonix.lib;

/**
 * Makes sure {@link PreferenceStore} is open before it is read or written.
 */
public final class PrefsGuard {
    private PrefsGuard() {
    }

    public static void ensureInitialized() {
        if (!PreferenceStore.isInitialized()) {
            PreferenceStore.init(AppContextHelper.getContext());
        }
    }
}
