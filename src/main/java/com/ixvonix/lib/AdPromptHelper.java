package com.ixvonix.lib;

import android.app.Activity;

/**
 * {@link RewardAdManager} under the names the event screens use: {@code showPrompt} loads the
 * place's video, {@code preloadPrompt} shows the ready one. The trailing int of each call is the
 * default-argument mask of the compiled call and changes nothing.
 */
public final class AdPromptHelper {
    private AdPromptHelper() {
    }

    public static void showPrompt(Activity activity, String name, boolean countChance, int mask) {
        RewardAdManager.load(activity, name);
    }

    public static void preloadPrompt(String name, boolean countChance, int mask) {
        RewardAdManager.show(null, name, countChance);
    }
}
