package com.ixvonix.lib;

import android.content.Context;

/** {@link RewardAdManager#isAdAvailable} under the name the My Works list uses. */
public final class AdProbabilityChecker {
    private AdProbabilityChecker() {
    }

    public static boolean shouldShow(Context context, String source, boolean countChance) {
        return RewardAdManager.isAdAvailable(context, source, countChance);
    }
}
