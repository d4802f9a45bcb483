package com.ixvonix.lib;

/** Makes a screen's background scope. */
public final class ScopeLauncherFactory {
    private ScopeLauncherFactory() {
    }

    public static ScopeLauncher create() {
        return new ScopeLauncher();
    }
}
