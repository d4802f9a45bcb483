package com.ixvonix.lib;

/** Whether ads show, under the names the painting and daily screens read; set through {@link AdConfig#setAdEnabled}. */
public final class AdState {
    public static boolean adEnabled = true;
    public static boolean adsEnabled = true;

    private AdState() {
    }
}
