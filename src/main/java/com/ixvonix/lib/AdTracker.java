package com.ixvonix.lib;

/** Records that an ad of a source showed ({@link RewardAdManager#onAdShown}). */
public final class AdTracker {
    private AdTracker() {
    }

    public static void record(String source) {
        RewardAdManager.onAdShown(source);
    }
}
