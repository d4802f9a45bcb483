package com.ixvonix.lib;

/**
 * The debug switch the event screens read: when on, an unfinished event picture opens straight
 * away without its ad or unlock step. Off in the app; nothing in the code switches it on.
 */
public final class DebugFlags2 {
    public static boolean enabled;

    private DebugFlags2() {
    }
}
