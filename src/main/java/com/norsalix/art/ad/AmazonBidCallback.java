package com.norsalix.art.ad;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.ads.MaxAdView;

/** Loads the MAX banner once the Amazon bid is answered, with or without a bid. */
public class AmazonBidCallback implements DTBAdCallback {
    public final MaxAdView adView;

    public AmazonBidCallback(MaxAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onFailure(AdError adError) {
        adView.loadAd();
    }

    @Override
    public void onSuccess(DTBAdResponse response) {
        adView.loadAd();
    }
}
