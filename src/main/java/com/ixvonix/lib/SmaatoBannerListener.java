package com.ixvonix.lib;

import com.smaato.sdk.banner.widget.BannerView;
import com.norsalix.art.ad.AdLoadCallback;

/** Hands a Smaato banner to the slot once it has loaded, or the error. */
public class SmaatoBannerListener implements BannerView.EventListener {
    public final AdLoadCallback callback;
    public final String adUnitId;

    public SmaatoBannerListener(AdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded(BannerView bannerView) {
        callback.onLoaded(bannerView);
    }

    @Override
    public void onAdFailedToLoad(BannerView bannerView, String error) {
        callback.onFailed(error);
    }
}
