package com.ixvonix.lib;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.norsalix.art.ad.AdLoadCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The AdMob banner-slot ads loaded ahead and not yet shown, by ad unit id: native ads and Ad
 * Manager banner views, with each unit's load state. A unit being loaded is not asked again; a
 * view that takes a cached ad removes it and its state (under {@link #LOCK}), so each ad is shown
 * once.
 */
public final class AdMobAdLoader {
    public static final Object LOCK = new Object();

    public enum LoadState {
        LOADING,
        LOADED
    }

    public static final class Holder {
        public static final AdMobAdLoader instance = new AdMobAdLoader();

        private Holder() {
        }
    }

    public final Map<String, NativeAd> nativeAds = new HashMap<>();
    public final Map<String, LoadState> loadStates = new HashMap<>();
    public final Map<String, AdManagerAdView> adManagerViews = new HashMap<>();
    public final Map<String, AdManagerAdView> loadingAdManagerViews = new HashMap<>();

    private AdMobAdLoader() {
    }

    /** Ads were switched off: the cached ads are dropped. */
    public void onAdDisabled() {
        synchronized (LOCK) {
            for (NativeAd ad : nativeAds.values()) {
                if (ad != null) {
                    ad.destroy();
                }
            }
            nativeAds.clear();
            for (AdManagerAdView view : adManagerViews.values()) {
                if (view != null) {
                    view.destroy();
                }
            }
            adManagerViews.clear();
            loadingAdManagerViews.clear();
            loadStates.clear();
        }
    }

    /**
     * Loads a native ad into the cache and tells the callback: at once when one is cached
     * already, nothing while the unit is still loading. {@code reload} drops a cached ad first;
     * {@code style} is the banner's native style (0 plain, 1 v4, 3 v2/v3) and {@code muted}
     * whether its video starts muted; the stand-in SDK serves both styles and sounds alike.
     */
    public void loadNativeAd(Context context, String adUnitId, AdLoadCallback callback, boolean reload, int style, boolean muted) {
        if (!AdConfig.adEnabled) {
            onAdDisabled();
            callback.onFailed("Ad Not Enabled");
            return;
        }
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onFailed("AdUnitId is null, adUnitId: " + adUnitId);
            return;
        }
        LoadState state;
        synchronized (LOCK) {
            if (reload && loadStates.get(adUnitId) == LoadState.LOADED) {
                NativeAd old = nativeAds.remove(adUnitId);
                if (old != null) {
                    old.destroy();
                }
                loadStates.remove(adUnitId);
            }
            state = loadStates.get(adUnitId);
            if (state == null) {
                loadStates.put(adUnitId, LoadState.LOADING);
            }
        }
        if (state == LoadState.LOADED) {
            callback.onLoaded(nativeAds.get(adUnitId));
            return;
        }
        if (state == LoadState.LOADING) {
            return;
        }
        AdLoader loader = new AdLoader.Builder(context.getApplicationContext(), adUnitId)
                .forNativeAd(nativeAd -> {
                    synchronized (LOCK) {
                        nativeAds.put(adUnitId, nativeAd);
                        loadStates.put(adUnitId, LoadState.LOADED);
                    }
                    callback.onLoaded(nativeAd);
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        synchronized (LOCK) {
                            loadStates.remove(adUnitId);
                        }
                        callback.onFailed(loadAdError.getMessage());
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
        if (DebugFlags.enabled) {
            DebugLog.logLoad("na " + adUnitId);
        }
    }
}
