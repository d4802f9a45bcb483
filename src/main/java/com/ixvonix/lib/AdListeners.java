package com.ixvonix.lib;

/** Listener types of the ad loaders. */
public final class AdListeners {
    private AdListeners() {
    }

    /** Told whether an ad load succeeded. */
    public interface LoadListener {
        void onAdLoaded();

        void onAdFailedToLoad(String errorMsg);
    }
}
