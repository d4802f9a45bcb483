// Stand-in for AppLovin's MAX full-screen internals (com.applovin.impl.mediation.ads.MaxFullscreenAdImpl).
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    /** The full-screen ad's listener relay. */
    public static class b {
        public a.a_2 listener;

        /** Tells the listener that the ad unit's load failed. */
        public static void a(b relay, String adUnitId, MaxError error) {
            if (relay.listener != null) {
                relay.listener.onAdLoadFailed(adUnitId, error);
            }
        }
    }
}
