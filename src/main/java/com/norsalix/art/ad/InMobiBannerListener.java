package com.norsalix.art.ad;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

/** Hands an InMobi banner to the slot once it has loaded, or the error. */
public class InMobiBannerListener extends BannerAdEventListener {
    public final AdLoadCallback callback;

    public InMobiBannerListener(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner banner) {
        callback.onLoaded(banner);
    }

    @Override
    public void onAdLoadFailed(InMobiBanner banner, String errorMsg) {
        callback.onFailed(errorMsg);
    }
}
