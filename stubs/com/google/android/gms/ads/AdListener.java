// Stand-in for the Google Mobile Ads SDK banner listener (com.google.android.gms.ads.AdListener).
package com.google.android.gms.ads;

/** Events of a banner ad view; each is optional to handle. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
