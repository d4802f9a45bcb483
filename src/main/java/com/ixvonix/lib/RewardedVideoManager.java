/*
 * Forwards each static call unchanged to RewardAdManager, so callers using this name reach the
 * same ad state; the class keeps no state of its own.
 */
package com.ixvonix.lib;

/** {@link RewardAdManager} under the name the event screens use. */
public final class RewardedVideoManager {
    /**
     * The single instance; every method is static, so it carries nothing.
     */
    public static final RewardedVideoManager INSTANCE = new RewardedVideoManager();

    private RewardedVideoManager() {
    }

    public static boolean isReady(String name) {
        return RewardAdManager.isReady(name);
    }

    public static void setListener(AdListener listener, String name) {
        RewardAdManager.setListener(listener, name);
    }

    public static void show(AdListener listener, String name, boolean countChance) {
        RewardAdManager.show(listener, name, countChance);
    }

    public static void show(String name) {
        RewardAdManager.show(name);
    }
}
