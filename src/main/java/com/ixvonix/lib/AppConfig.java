package com.ixvonix.lib;

/**
 * App-wide feature switches.
 */
public final class AppConfig {
    private AppConfig() {
    }

    /** Whether the achievements (honors) feature is on. */
    public static boolean achievementsEnabled = true;
}
