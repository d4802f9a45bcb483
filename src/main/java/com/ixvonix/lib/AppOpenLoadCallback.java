package com.ixvonix.lib;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norsalix.art.ad.AppOpenManager;

import java.util.Date;

/**
 * Load callback of one app-open ad unit: a loaded ad goes into the manager's cache with its load
 * time (it counts as fresh for four hours), then the listener hears the result.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final String adId;
    public final AdListeners.LoadListener listener;

    public AppOpenLoadCallback(AppOpenManager manager, String adId, AdListeners.LoadListener listener) {
        this.manager = manager;
        this.adId = adId;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.adCache.put(adId, new CachedAppOpenAd(ad, new Date().getTime()));
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AppOpenManager", "Ad(" + adId + ") load failed: " + loadAdError);
        if (listener != null) {
            listener.onAdFailedToLoad(loadAdError.getMessage());
        }
    }
}
