package com.ixvonix.lib;

/** An ad slot that reloads its ad by itself when shown, idle and past its minimum interval (SwitchTask kind 26). */
public interface AutoRefreshHost {
    boolean isHidden();

    boolean isLoading();

    /** What the slot's ad requests are built from. */
    AdRequestSource getAdRequestFactory();

    /** Time since the slot last loaded an ad. */
    long getElapsedMillis();

    void refreshAd();

    interface AdRequestSource {
        /** The request agent the requests carry; null until configured. */
        String getConfig();
    }
}
