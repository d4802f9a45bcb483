// Stand-in for the Google Mobile Ads SDK load callback (com.google.android.gms.ads.AdLoadCallback).
package com.google.android.gms.ads;

/** Told once whether an ad load succeeded. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
