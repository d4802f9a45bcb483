package com.ixvonix.lib;

/** {@link RewardAdManager} under the name the journey list uses. */
public final class RewardVideoManager {
    private RewardVideoManager() {
    }

    public static boolean isReady(String name) {
        return RewardAdManager.isReady(name);
    }

    /** Shows the place's video to this listener. */
    public static void show(AdListener listener, String name) {
        RewardAdManager.show(listener, name, false);
    }
}
