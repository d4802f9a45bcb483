// Stand-in for AppLovin's MAX banner internals (com.applovin.impl.mediation.ads.MaxAdViewImpl).
package com.applovin.impl.mediation.ads;

import com.applovin.impl.h;

public class MaxAdViewImpl {
    public String adUnitId;

    /** Tells the listener that the banner's load failed. */
    public static void m(MaxAdViewImpl adView, a.a_2 listener, h error) {
        listener.onAdLoadFailed(adView.adUnitId, error);
    }
}
