package com.ixvonix.lib;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen events of a shown AdMob ad ({@code kind} 0: interstitial, 1: rewarded), passed on to
 * the show's listener. A shown ad is used up: after it closes or fails to show it is released, and
 * a closed one is loaded again for the next show.
 */
public final class RewardedShowListener extends FullScreenContentCallback {
    public final AdUnit ad;
    public final AdListener listener;
    public final Activity activity;
    public final int kind;

    public RewardedShowListener(AdUnit ad, AdListener listener, Activity activity, int kind) {
        this.ad = ad;
        this.listener = listener;
        this.activity = activity;
        this.kind = kind;
    }

    private String tag() {
        return kind == 0 ? "AdmobInterstitialAd" : "AdmobRewardAd";
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(tag(), "Ad(" + ad.adId + ") showed");
        listener.onShow();
    }

    @Override
    public void onAdImpression() {
        listener.onImpression();
    }

    @Override
    public void onAdClicked() {
        listener.onClicked();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d(tag(), "Ad(" + ad.adId + ") failed to show: " + adError);
        ad.release();
        listener.onFailed(adError.getMessage());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(tag(), "Ad(" + ad.adId + ") dismissed");
        ad.release();
        listener.onClosed();
        ad.reload(activity);
    }
}
