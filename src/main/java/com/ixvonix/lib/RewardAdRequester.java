package com.ixvonix.lib;

import android.app.Activity;

/**
 * {@link RewardAdManager} under the name the daily screen uses. The trailing int of each call is
 * the default-argument mask of the compiled call and changes nothing.
 */
public final class RewardAdRequester {
    private RewardAdRequester() {
    }

    public static void request(Activity activity, String name, boolean countChance, int mask) {
        RewardAdManager.load(activity, name);
    }

    /** Shows the ready video to the listener set for the place. */
    public static void requestCached(String name, boolean countChance, int mask) {
        RewardAdManager.show(null, name, countChance);
    }
}
