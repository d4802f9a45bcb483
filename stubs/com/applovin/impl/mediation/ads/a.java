// Stand-in for AppLovin's MAX ad base internals (com.applovin.impl.mediation.ads.a): only the listener wrapper a_2.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public class a {
    /** Passes a failed load of an ad unit on. */
    public interface a_2 {
        void onAdLoadFailed(String adUnitId, MaxError error);
    }
}
