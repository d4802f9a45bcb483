// Stand-in for BidMachine's GAM adapter ad (io.bidmachine.ads.networks.gam_dynamic.InternalAd): loads plainly.
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

public class InternalAd {
    /** Loads the ad for the context and tells the listener it is loaded. */
    public static void e(InternalAd ad, Context context, InternalLoadListener listener) {
        ad.load(context, listener);
    }

    public void load(Context context, InternalLoadListener listener) {
        listener.onAdLoaded();
    }
}
