// Stand-in for an Amazon Publisher Services bid request (com.amazon.device.ads.DTBAdRequest): bids on nothing.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

/** A bid request; the stand-in reports no bid on the main thread, so the ad loads without one. */
public final class DTBAdRequest {
    private DTBAdSize[] sizes = new DTBAdSize[0];

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new AdError("No bid")));
    }
}
