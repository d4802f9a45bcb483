// Stand-in for BidMachine's GAM adapter show listener (io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener).
package io.bidmachine.ads.networks.gam_dynamic;

public interface InternalFullscreenAdPresentListener {
    void onAdShown();
}
