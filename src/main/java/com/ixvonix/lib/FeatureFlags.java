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

    /** Subscriptions are sold: special cards go through the paid or ad unlock path. */
    public static boolean ENABLE_SUB = true;

    /** Level flow build: painting opens through levels, never from the journey screens. */
    public static boolean levelFlow = false;

    /** New painting flow build: the old painting screen is not started directly. */
    public static boolean newPaintingFlow = false;

    public static boolean useLevelFlow() {
        return levelFlow;
    }

    public static boolean useNewPaintingFlow() {
        return newPaintingFlow;
    }

    /** Whether the app-transfer prompt offers downloading the other app (off unless configured). */
    public static boolean diversionEnabled;
}
