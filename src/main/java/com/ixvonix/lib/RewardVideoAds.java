package com.ixvonix.lib;

import android.app.Activity;

/** {@link RewardAdManager} under the name the My Works list uses. */
public final class RewardVideoAds {
    private RewardVideoAds() {
    }

    public static void load(Activity activity, String name) {
        RewardAdManager.load(activity, name);
    }

    /** Shows the place's video to the listener registered for it. */
    public static void show(String name) {
        RewardAdManager.show(null, name, false);
    }
}
