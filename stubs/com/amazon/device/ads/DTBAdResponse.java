// Stand-in for an Amazon Publisher Services bid (com.amazon.device.ads.DTBAdResponse); the stand-in never bids.
package com.amazon.device.ads;

public final class DTBAdResponse {
    private DTBAdResponse() {
    }
}
