package com.ixvonix.lib;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.norsalix.art.ad.AdLoadCallback;

/** Hands a TopOn banner view to the slot once it has loaded, or the error. */
public class TopOnBannerListener implements ATBannerListener {
    public final AdLoadCallback callback;
    public final ATBannerView adView;

    public TopOnBannerListener(AdLoadCallback callback, ATBannerView adView) {
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void onBannerLoaded() {
        callback.onLoaded(adView);
    }

    @Override
    public void onBannerFailed(String errorMsg) {
        callback.onFailed(errorMsg);
    }
}
