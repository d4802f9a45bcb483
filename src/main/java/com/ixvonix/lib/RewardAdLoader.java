/*
 * Static calls that pass straight to RewardAdManager, keyed by ad place name; INSTANCE holds no
 * state.
 */
package com.ixvonix.lib;

/** {@link RewardAdManager} under the name the daily screen uses. */
public final class RewardAdLoader {
    public static final RewardAdLoader INSTANCE = new RewardAdLoader();

    private RewardAdLoader() {
    }

    public static boolean isAdReady(String name) {
        return RewardAdManager.isReady(name);
    }

    public static void setCallback(AdListener listener, String name) {
        RewardAdManager.setListener(listener, name);
    }

    /**
     * countChance passes through unchanged, and true makes the manager count this show toward the
     * place's frequency.
     */
    public static void show(AdListener listener, String name, boolean countChance) {
        RewardAdManager.show(listener, name, countChance);
    }
}
