package com.ixvonix.lib;

/** Ad switches by ad kind. */
public final class AdSwitches {
    private AdSwitches() {
    }

    /** Native ads show while ads are on. */
    public static boolean isNativeAdEnabled() {
        return AdConfig.adEnabled;
    }
}
