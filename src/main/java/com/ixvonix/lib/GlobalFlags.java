package com.ixvonix.lib;

/**
 * Process-wide flags read by the task lists (smallest version, written by h4 for the gallery; the
 * remote-config family may fill it further).
 */
public final class GlobalFlags {
    private GlobalFlags() {
    }

    /** Whether the Christmas pack was bought: Christmas-tagged tasks open without the promotion. */
    public static boolean isChristmasPurchased = false;

    /**
     * Whether the tasks that have had their enter ad are always recorded (and counted as shown), so
     * the lock ad runs once per task.
     */
    public static boolean recordEnterAdAlways = true;
}
