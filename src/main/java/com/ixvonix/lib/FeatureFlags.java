package com.ixvonix.lib;

/**
 * Feature switches.
 */
public final class FeatureFlags {
    /** Read (and discarded) by callers as a class-initialisation touch point; nothing switches it on. */
    public static boolean enabled;

    private FeatureFlags() {
    }

    /** Limited mode: the app runs with some content held back. */
    public static boolean limited = false;

    public static boolean isLimited() {
        return limited;
    }
}
