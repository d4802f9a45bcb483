// Stand-in for AppLovin MAX ad formats (com.applovin.mediation.MaxAdFormat).
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

/** Banner formats with their sizes in dp. */
public final class MaxAdFormat {
    /**
     * Only two formats here; the real class also has MREC, interstitial and rewarded.
     */
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", new AppLovinSdkUtils.Size(320, 50));
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", new AppLovinSdkUtils.Size(728, 90));

    private final String label;
    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(String label, AppLovinSdkUtils.Size size) {
        this.label = label;
        this.size = size;
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    @Override
    public String toString() {
        return label;
    }
}
