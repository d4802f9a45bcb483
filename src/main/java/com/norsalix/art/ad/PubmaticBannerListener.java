package com.norsalix.art.ad;

import com.pubmatic.sdk.openwrap.banner.POBBannerView;

/** Hands a PubMatic banner to the slot once it has loaded, or the error. */
public class PubmaticBannerListener extends POBBannerView.POBBannerViewListener {
    public final AdLoadCallback callback;
    public final String adUnitId;

    public PubmaticBannerListener(AdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdReceived(POBBannerView view) {
        callback.onLoaded(view);
    }

    @Override
    public void onAdFailed(POBBannerView view, String errorMsg) {
        callback.onFailed(errorMsg);
    }
}
