package com.ixvonix.lib;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.norsalix.art.ad.AdLoadCallback;

/**
 * Puts a loaded Ad Manager banner view into the {@link AdMobAdLoader} cache (state LOADED) and hands
 * it to the slot; a failed load clears the unit's state so the next request loads again.
 */
public class AdManagerBannerListener extends AdListener {
    public final AdMobAdLoader loader;
    public final AdLoadCallback callback;
    public final String adUnitId;
    public final AdManagerAdView adView;

    public AdManagerBannerListener(AdMobAdLoader loader, AdLoadCallback callback, String adUnitId, AdManagerAdView adView) {
        this.loader = loader;
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        synchronized (AdMobAdLoader.LOCK) {
            loader.loadingAdManagerViews.remove(adUnitId);
            loader.adManagerViews.put(adUnitId, adView);
            loader.loadStates.put(adUnitId, AdMobAdLoader.LoadState.LOADED);
        }
        callback.onLoaded(adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        synchronized (AdMobAdLoader.LOCK) {
            loader.loadingAdManagerViews.remove(adUnitId);
            loader.loadStates.remove(adUnitId);
        }
        callback.onFailed(loadAdError.getMessage());
    }
}
