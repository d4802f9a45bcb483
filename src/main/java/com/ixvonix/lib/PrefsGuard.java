package com.ixvonix.lib;

/**
 * Guards {@link PreferenceStore}: it can only be used once the application exists.
 */
public final class PrefsGuard {
    private PrefsGuard() {
    }

    /** Throws IllegalStateException when no application context is there yet. */
    public static void ensureInitialized() {
        if (AppContextHelper.getContext() == null) {
            throw new IllegalStateException("Preferences used before the application was created");
        }
    }
}
