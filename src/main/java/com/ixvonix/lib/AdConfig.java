package com.ixvonix.lib;

import android.util.Log;

import com.google.android.gms.ads.OnPaidEventListener;

/**
 * App-wide ad settings: whether ads are requested and shown at all, whether full-screen ads load
 * only when a screen is about to need them (instead of when the screen opens), and the listener
 * that reports what each AdMob banner impression earned.
 */
public final class AdConfig {
    /** Whether the app requests and shows ads. */
    public static boolean adEnabled = true;

    /** The same switch under the name some callers use; kept equal to {@link #adEnabled} by {@link #setAdEnabled}. */
    public static boolean adsEnabled = true;

    /** True: full-screen ads load on demand (just before use); false: screens load them when they open. */
    public static boolean preloadOnDemand = false;

    /** Logs the earnings of a banner impression. */
    public static final OnPaidEventListener paidEventListener = adValue ->
            Log.d("AdConfig", "banner paid " + adValue.getValueMicros() + " micros " + adValue.getCurrencyCode());

    private AdConfig() {
    }

    /** Turns ads on or off everywhere (AdConfig, AdState, AdSwitch, DebugFlags2). */
    public static void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
        adsEnabled = enabled;
        AdState.adEnabled = enabled;
        AdState.adsEnabled = enabled;
        AdSwitch.enabled = enabled;
        DebugFlags2.enabled = enabled;
    }
}
