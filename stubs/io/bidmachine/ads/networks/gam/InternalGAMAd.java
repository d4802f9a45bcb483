// Stand-in for BidMachine's GAM adapter ad (io.bidmachine.ads.networks.gam.InternalGAMAd): loads plainly.
package io.bidmachine.ads.networks.gam;

import android.content.Context;

public class InternalGAMAd {
    /** Loads the ad for the context and tells the listener it is loaded. */
    public static void b(InternalGAMAd ad, Context context, InternalLoadListener listener) {
        ad.load(context, listener);
    }

    public void load(Context context, InternalLoadListener listener) {
        listener.onAdLoaded();
    }
}
