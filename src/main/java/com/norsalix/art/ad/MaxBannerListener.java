/*
 * Turns AppLovin MAX banner callbacks into calls on the app's AdLoadCallback. A successful load
 * reports the MaxAdView given at construction rather than the MaxAd, and a failed load reports a
 * message string.
 */
package com.norsalix.art.ad;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

/** Hands a MAX banner view to the slot once it has loaded, or the error. */
public class MaxBannerListener implements MaxAdViewAdListener {
    public final Context context;
    public final AdLoadCallback callback;
    public final MaxAdView adView;

    public MaxBannerListener(Context context, AdLoadCallback callback, MaxAdView adView) {
        this.context = context;
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        callback.onLoaded(adView);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // When MAX passes no error object, a message naming the ad unit id is built instead, so
        // onFailed still receives text.
        callback.onFailed(error != null ? error.getMessage() : "MAX banner failed: " + adUnitId);
    }

    /**
     * Display events are ignored here; only load outcomes reach the callback.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
    }
}
