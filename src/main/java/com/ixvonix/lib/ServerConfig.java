package com.ixvonix.lib;

/**
 * Which server the app's requests go to: isDevApi is set when the development API is in use
 * (the home screen then shows a "Dev Api" toast).
 */
public final class ServerConfig {
    public static volatile boolean isDevApi;

    private ServerConfig() {
    }
}
