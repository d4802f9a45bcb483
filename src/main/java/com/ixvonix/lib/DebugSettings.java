package com.ixvonix.lib;

/** Switches of the debug menu: whether ad loads and shows are logged for checking. */
public final class DebugSettings {
    public static boolean showAdDebugInfo = false;

    private DebugSettings() {
    }
}
