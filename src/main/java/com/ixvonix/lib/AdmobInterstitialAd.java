/*
 * Loads and shows full-screen Google Mobile Ads interstitials for one ad id, keeping each loaded
 * ad in a static map keyed by that id so every instance with the same id shares it. isLoaded, show
 * and release all go through that map. load answers at once when the id already has an entry or is
 * blank, and otherwise starts a request with the application context whose outcome goes to
 * InterstitialLoadCallback. reload resets the load state and loads again without a listener.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.LinkedHashMap;

public final class AdmobInterstitialAd extends AdUnit {
    /**
     * Shared by all instances; the values are InterstitialAd objects, and an id with no entry
     * counts as not loaded.
     */
    public static final LinkedHashMap loadedAds = new LinkedHashMap<>();

    public AdmobInterstitialAd(String adId) {
        super(adId, true);
        RuntimeChecks.checkNotNullParameter(adId, "adId");
    }

    public AdmobInterstitialAd(String adId, boolean option) {
        super(adId, option);
    }

    @Override
    public final void load(Context context, AdListener callback) {
        RuntimeChecks.checkNotNullParameter(context, "context");
        boolean loaded = isLoaded();
        String adId = this.adId;
        if (loaded) {
            if (callback != null) {
                // A cached ad is handed back directly and no new request is made.
                callback.onLoaded(loadedAds.get(adId));
            }
            return;
        }
        // A blank id fails fast with a message instead of issuing a request.
        if (StringChecks.isBlank(adId)) {
            if (callback != null) {
                callback.onFailed("ad id is blank");
            }
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        RuntimeChecks.checkNotNullExpressionValue(adRequest, "build(...)");
        InterstitialAd.load(context.getApplicationContext(), adId, adRequest, new InterstitialLoadCallback(this, callback, context));
        if (DebugFlags.enabled) {
            DebugLog.logLoad("in ".concat(adId));
        }
    }

    @Override
    public final void show(Activity activity, AdListener callback) {
        RuntimeChecks.checkNotNullParameter(activity, "activity");
        String adId = this.adId;
        Log.d("AdmobInterstitialAd", "Ad(" + adId + ") show");
        if (!isLoaded()) {
            callback.onFailed("Ad not loaded");
            return;
        }
        InterstitialAd interstitialAd = (InterstitialAd) loadedAds.get(adId);
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new RewardedShowListener(this, callback, activity, 0));
            interstitialAd.setOnPaidEventListener(new com.facebook.login.n(4, this, interstitialAd));
            interstitialAd.show(activity);
            if (DebugFlags.enabled) {
                DebugLog.logShow("in " + adId);
            }
        }
    }

    @Override
    public final boolean isBanner() {
        return false;
    }

    @Override
    public final void reload(Context context) {
        RuntimeChecks.checkNotNullParameter(context, "context");
        // Reset first, then load with a null callback, so the outcome of a reload is not reported
        // to any listener.
        resetLoadState();
        load(context, null);
    }

    @Override
    public final boolean isLoaded() {
        return loadedAds.get(adId) != null;
    }

    @Override
    public final void release() {
        LinkedHashMap ads = AdmobInterstitialAd.loadedAds;
        String adId = this.adId;
        InterstitialAd interstitialAd = (InterstitialAd) ads.get(adId);
        if (interstitialAd != null) {
            // Detaching the content callback before dropping the entry stops the released ad from
            // calling back into this unit.
            interstitialAd.setFullScreenContentCallback(null);
        }
        ads.remove(adId);
    }
}
