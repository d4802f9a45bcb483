package com.ixvonix.lib;

/** {@link RewardAdManager#isReady} under the name the coin-bonus screen uses. */
public final class RewardedAdState {
    private RewardedAdState() {
    }

    public static boolean isReady(String name) {
        return RewardAdManager.isReady(name);
    }
}
