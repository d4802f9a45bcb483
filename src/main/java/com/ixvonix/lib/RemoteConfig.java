package com.ixvonix.lib;

/**
 * The app's remote config entry points (smallest version, for h2's remote config family).
 */
public final class RemoteConfig {
    /** The holder of the values the screens read. */
    public static final RemoteConfigHolder holder = RemoteConfigHolder.getInstance();

    private RemoteConfig() {
    }
}
