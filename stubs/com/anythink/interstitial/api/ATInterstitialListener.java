// Stand-in for the AnyThink (TopOn) interstitial listener (com.anythink.interstitial.api.ATInterstitialListener).
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError error);

    void onInterstitialAdShow();

    void onInterstitialAdClose();
}
