package com.ixvonix.lib;

import android.app.Activity;

/**
 * Shows a place's rewarded video through {@link RewardAdManager}, under the name the playing-time
 * screen uses. The trailing int of each call is the default-argument mask of the compiled call.
 */
public final class RewardedAdHelper {
    private RewardedAdHelper() {
    }

    /** Shows on this activity. */
    public static void bind(Activity activity, String name, boolean countChance, int mask) {
        RewardedAdPresenter.showInActivity(activity, name, countChance, mask);
    }

    public static void show(String name, boolean countChance, int mask) {
        RewardedAdPresenter.show(name, countChance, mask);
    }
}
