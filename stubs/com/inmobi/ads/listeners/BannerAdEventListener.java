// Stand-in for the InMobi banner listener (com.inmobi.ads.listeners.BannerAdEventListener).
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiBanner;

/** Events of an InMobi banner; each is optional to handle. */
public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(InMobiBanner banner) {
    }

    public void onAdLoadFailed(InMobiBanner banner, String errorMsg) {
    }
}
