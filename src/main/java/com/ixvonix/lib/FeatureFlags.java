package com.ixvonix.lib;

/**
 * App-wide switches the decompiled classes read.
 */
public final class FeatureFlags {
    /** Debug switch; off in a release build. */
    public static boolean enabled;

    private FeatureFlags() {
    }
}
