package com.ixvonix.lib;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.norsalix.art.ad.AdLoadCallback;

/** Hands an AdMob banner view to the slot once it has loaded, or the error. */
public class AdMobBannerListener extends AdListener {
    public final AdLoadCallback callback;
    public final AdView adView;

    public AdMobBannerListener(AdLoadCallback callback, AdView adView) {
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        callback.onLoaded(adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onFailed(loadAdError.getMessage());
    }
}
