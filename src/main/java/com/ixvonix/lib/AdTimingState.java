package com.ixvonix.lib;

/**
 * Whether a placement's shows count for the shared show time, and when a full-screen ad last
 * showed (for the minimum gap between ads).
 */
public final class AdTimingState {
    /** When a counted ad last showed, in ms since the epoch; 0 before any. */
    public static long lastShowTime;

    /** True when this placement's shows set {@link #lastShowTime}. */
    public final boolean enabled;

    public AdTimingState(boolean enabled) {
        this.enabled = enabled;
    }
}
