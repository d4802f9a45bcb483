/*
 * Caches loaded AdMob rewarded ads in one static map keyed by ad unit id, so every instance with
 * the same id shares one cached ad. load() serves a cached ad at once, rejects a blank id, or
 * starts an asynchronous RewardedAd.load whose outcome goes to RewardAdLoadCallback. show() needs
 * a cached ad, attaches its callbacks and shows it over the activity. release() detaches the
 * full-screen callback and drops the cache entry; reload() resets load state before loading again.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.LinkedHashMap;

public final class AdmobRewardAd extends AdUnit {
    // Loaded rewarded ads keyed by ad unit id.
    public static final LinkedHashMap loadedAds = new LinkedHashMap<>();

    public AdmobRewardAd(String adId) {
        super(adId, true);
    }

    public AdmobRewardAd(String adId, boolean enabled) {
        super(adId, enabled);
    }

    @Override
    public final boolean isBanner() {
        return false;
    }

    @Override
    public final boolean isLoaded() {
        // Loaded means only that the shared map holds a non-null ad under this id, so instances
        // with equal ids share load state.
        return loadedAds.get(this.adId) != null;
    }

    @Override
    public final void release() {
        LinkedHashMap linkedHashMap = loadedAds;
        String adId = this.adId;
        RewardedAd rewardedAd = (RewardedAd) linkedHashMap.get(adId);
        if (rewardedAd != null) {
            // Clears the full-screen callback before the entry is removed, so the dropped ad no
            // longer holds a callback tied to this unit.
            rewardedAd.setFullScreenContentCallback(null);
        }
        linkedHashMap.remove(adId);
    }

    @Override
    public final void reload(Context context) {
        KotlinChecks.checkNotNullParameter(context, "context");
        // Load state is reset before loading, and the null listener means nothing is notified
        // about this reload's outcome.
        resetLoadState();
        load(context, null);
    }

    @Override
    public final void load(Context context, AdListener adListener) {
        KotlinChecks.checkNotNullParameter(context, "context");
        boolean loaded = isLoaded();
        String adId = this.adId;
        // A cached ad is returned to the listener without a new request, and a blank id fails at
        // once; only after both checks is a request sent.
        if (loaded) {
            if (adListener != null) {
                adListener.onLoaded(loadedAds.get(adId));
            }
            return;
        }
        if (StringChecks.isBlank(adId)) {
            if (adListener != null) {
                adListener.onFailed("ad id is blank");
            }
            return;
        }
        AdRequest build = new AdRequest.Builder().build();
        KotlinChecks.checkNotNullExpressionValue(build, "build(...)");
        // The load finishes asynchronously; RewardAdLoadCallback receives this unit, the listener
        // and the context to handle the result.
        RewardedAd.load(context.getApplicationContext(), adId, build, new RewardAdLoadCallback(this, adListener, context));
        if (DebugFlags.enabled) {
            DebugLog.logLoad("rv ".concat(adId));
        }
    }

    @Override
    public final void show(Activity activity, AdListener adListener) {
        KotlinChecks.checkNotNullParameter(activity, "activity");
        String adId = this.adId;
        Log.d("AdmobRewardAd", "Ad(" + adId + ") show");
        if (!isLoaded()) {
            adListener.onFailed("Ad not loaded");
            return;
        }
        RewardedAd rewardedAd = (RewardedAd) loadedAds.get(adId);
        if (rewardedAd != null) {
            AdListener callbackAdapter = adListener;
            // Both listeners are set before show() is called, so events raised while the ad opens
            // are not missed.
            rewardedAd.setFullScreenContentCallback(new RewardedShowListener(this, callbackAdapter, activity, 1));
            rewardedAd.setOnPaidEventListener(new com.facebook.login.n(5, this, rewardedAd));
            rewardedAd.show(activity, new com.facebook.login.n(6, this, callbackAdapter));
        }
        if (DebugFlags.enabled) {
            DebugLog.logShow("rv " + adId);
        }
    }
}
