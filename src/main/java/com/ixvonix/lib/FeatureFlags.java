package com.ixvonix.lib;

/**
 * Feature switches.
 */
public final class FeatureFlags {
    /** Read (and discarded) by callers as a class-initialisation touch point; nothing switches it on. */
    public static boolean enabled;

    private FeatureFlags() {
    }
}
