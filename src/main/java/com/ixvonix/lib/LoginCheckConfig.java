package com.ixvonix.lib;

/**
 * How often the home screen checks the signed-in account: every 20 s when slowPolling is set,
 * otherwise every 10 s.
 */
public final class LoginCheckConfig {
    public static volatile boolean slowPolling;

    private LoginCheckConfig() {
    }
}
