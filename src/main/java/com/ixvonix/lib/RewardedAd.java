package com.ixvonix.lib;

import android.app.Activity;

/**
 * A rewarded ad place of the gallery ("unlock", "unlock_bottom"): it plays the sources of the
 * unlock place, taking them again before each load so a new remote ad order reaches it.
 */
public class RewardedAd extends AdLoader {
    public RewardedAd(String placementId) {
        super(placementId, AdLoaders.unlockLoader().sources, true, 1L);
    }

    @Override
    public void load(Activity activity, AdListener listener) {
        if (!active && !isLoaded()) {
            sources = AdLoaders.unlockLoader().sources;
        }
        super.load(activity, listener);
    }
}
