package com.ixvonix.lib;

/** Whether ads show, under the name the home and list screens read; set through {@link AdConfig#setAdEnabled}. */
public final class AdSwitch {
    public static boolean enabled = true;

    private AdSwitch() {
    }
}
