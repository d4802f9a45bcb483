package com.ixvonix.lib;

import android.app.Activity;

/**
 * {@link RewardAdManager} under the name the ranking list uses. The trailing int of each call is
 * the default-argument mask of the compiled call and changes nothing.
 */
public final class RewardVideoLoader {
    private RewardVideoLoader() {
    }

    public static void load(Activity activity, String name, boolean countChance, int mask) {
        RewardAdManager.load(activity, name);
    }

    /** Shows the place's video to the listener set for it. */
    public static void trackShow(String name, boolean countChance, int mask) {
        RewardAdManager.show(null, name, countChance);
    }
}
