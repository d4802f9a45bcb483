// Stand-in for the Google Mobile Ads SDK full-screen callback (com.google.android.gms.ads.FullScreenContentCallback).
package com.google.android.gms.ads;

/** Events of a full-screen ad; each is optional to handle. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
