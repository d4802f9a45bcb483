package com.ixvonix.lib;

import com.norsalix.art.activity.JourneyColorNextActivity;

/**
 * Load listener of the journey "colour next" screen's rewarded ad: once the ad is loaded the
 * button gets its text and is enabled.
 */
public final class ColorNextAdListener extends AdListener {
    public final JourneyColorNextActivity activity;

    public ColorNextAdListener(JourneyColorNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Object ad) {
        // A screen already closed has no button to enable.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.showReadyState();
        }
    }
}
