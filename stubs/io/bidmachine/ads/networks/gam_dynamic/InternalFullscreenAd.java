// Stand-in for BidMachine's GAM adapter full-screen ad (io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd): shows plainly.
package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;

public class InternalFullscreenAd extends InternalAd {
    /** Shows the ad over the activity and tells the listener it was shown. */
    public static void i(InternalFullscreenAd ad, Activity activity, InternalFullscreenAdPresentListener listener) {
        ad.show(activity, listener);
    }

    public void show(Activity activity, InternalFullscreenAdPresentListener listener) {
        listener.onAdShown();
    }
}
