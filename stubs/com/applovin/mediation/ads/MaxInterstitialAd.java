// Stand-in for the AppLovin MAX interstitial (com.applovin.mediation.ads.MaxInterstitialAd).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd {
    /**
     * The context goes unused in this stub, though AppLovin's constructor takes it for the SDK.
     */
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
