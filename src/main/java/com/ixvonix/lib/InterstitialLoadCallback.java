/*
 * Takes the Google Mobile Ads result of loading one interstitial unit and mirrors it into the
 * static AdmobInterstitialAd.loadedAds map under the unit's adId: a success stores the ad and a
 * failure drops any entry. In both cases the map changes first, then the optional listener hears,
 * then the owning AdmobInterstitialAd is told.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for one interstitial ad unit, the interstitial twin of RewardAdLoadCallback: keeps
 * the shared loadedAds cache in step with each load result, tells the listener, then the unit's
 * load state.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdmobInterstitialAd interstitialAd;
    public final AdListener listener;
    public final Context context;

    public InterstitialLoadCallback(AdmobInterstitialAd interstitialAd, AdListener listener, Context context) {
        this.interstitialAd = interstitialAd;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String adId = interstitialAd.adId;
        Log.d("AdmobInterstitialAd", "Ad(" + adId + ") load failed: " + loadAdError);
        if (DebugFlags.verbose) {
            DebugLog.print("in " + adId);
        }
        // Removing the entry on failure means a lookup by adId finds no ad left over from an
        // earlier load of this unit.
        AdmobInterstitialAd.loadedAds.remove(adId);
        if (listener != null) {
            listener.onFailed(loadAdError.getMessage());
        }
        // Runs even when listener is null, and receives the same failure message and listener the
        // listener call just got.
        interstitialAd.handleLoadFailure(context, loadAdError.getMessage(), listener);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        String adId = interstitialAd.adId;
        Log.d("AdmobInterstitialAd", "Ad(" + adId + ") was loaded.");
        AdmobInterstitialAd.loadedAds.put(adId, ad);
        if (listener != null) {
            listener.onLoaded(ad);
        }
        // Unlike the failure path, the unit hears of the success without the context or the
        // listener.
        interstitialAd.handleLoaded(0.0d);
    }
}
