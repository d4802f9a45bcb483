package com.ixvonix.lib;

import android.app.Activity;

/**
 * Shows a place's rewarded video through {@link RewardAdManager}. The trailing int of each call is
 * the default-argument mask of the compiled call and changes nothing.
 */
public final class RewardedAdPresenter {
    private RewardedAdPresenter() {
    }

    public static void show(String name, boolean countChance, int mask) {
        RewardAdManager.show(null, name, countChance);
    }

    /** Shows on this activity. */
    public static void showInActivity(Activity activity, String name, boolean countChance, int mask) {
        RewardAdManager.attach(activity);
        RewardAdManager.show(null, name, countChance);
    }
}
