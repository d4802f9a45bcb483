package com.ixvonix.lib;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** An app-open ad in the cache with the time it loaded (ms since the epoch). */
public final class CachedAppOpenAd {
    public final AppOpenAd ad;
    public final long loadTime;

    public CachedAppOpenAd(AppOpenAd ad, long loadTime) {
        this.ad = ad;
        this.loadTime = loadTime;
    }
}
