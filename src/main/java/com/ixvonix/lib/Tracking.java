package com.ixvonix.lib;

/**
 * The analytics object that click handlers touch before logging (a Kotlin object in the app).
 * {@link EventTracker} here is all static, so nothing is held: callers only read the field.
 */
public final class Tracking {
    public static EventTracker tracker;

    private Tracking() {
    }
}
