// Stand-in for Moloco's rewarded-interstitial show listener (com.moloco.sdk.publisher.RewardedInterstitialAdShowListener).
package com.moloco.sdk.publisher;

public interface RewardedInterstitialAdShowListener {
    void onUserRewarded();
}
