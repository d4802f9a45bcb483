// Stand-in for BidMachine's GAM adapter show listener (io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener).
package io.bidmachine.ads.networks.gam;

public interface InternalGAMFullscreenAdPresentListener {
    void onAdShown();
}
