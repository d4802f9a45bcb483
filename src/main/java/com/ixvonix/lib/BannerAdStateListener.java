package com.ixvonix.lib;

import com.norsalix.art.ad.BannerAdView;

/** Shows or hides its banner view when ads are turned on or off. */
public final class BannerAdStateListener implements AdStateManager.Listener {
    public final BannerAdView bannerAdView;

    public BannerAdStateListener(BannerAdView bannerAdView) {
        this.bannerAdView = bannerAdView;
    }

    @Override
    public void onAdStateChanged(boolean adEnabled) {
        bannerAdView.setAdShown(adEnabled);
    }
}
