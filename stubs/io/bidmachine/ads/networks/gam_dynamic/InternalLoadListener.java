// Stand-in for BidMachine's GAM adapter load listener (io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener).
package io.bidmachine.ads.networks.gam_dynamic;

public interface InternalLoadListener {
    void onAdLoaded();
}
