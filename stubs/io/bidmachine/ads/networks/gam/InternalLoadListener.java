// Stand-in for BidMachine's GAM adapter load listener (io.bidmachine.ads.networks.gam.InternalLoadListener).
package io.bidmachine.ads.networks.gam;

public interface InternalLoadListener {
    void onAdLoaded();
}
