package com.ixvonix.lib;

/** {@link RewardAdManager#isReady} under the name the playing-time screen uses. */
public final class AdReadyChecker {
    private AdReadyChecker() {
    }

    public static boolean isReady(String name) {
        return RewardAdManager.isReady(name);
    }
}
