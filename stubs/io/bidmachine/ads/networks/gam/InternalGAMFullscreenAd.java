// Stand-in for BidMachine's GAM adapter full-screen ad (io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd): shows plainly.
package io.bidmachine.ads.networks.gam;

import android.app.Activity;

public class InternalGAMFullscreenAd extends InternalGAMAd {
    /** Shows the ad over the activity and tells the listener it was shown. */
    public static void h(InternalGAMFullscreenAd ad, Activity activity, InternalGAMFullscreenAdPresentListener listener) {
        ad.show(activity, listener);
    }

    public void show(Activity activity, InternalGAMFullscreenAdPresentListener listener) {
        listener.onAdShown();
    }
}
