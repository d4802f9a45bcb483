package com.ixvonix.lib;

/**
 * A rewarded interstitial ad and the listener told when its user has earned the reward.
 */
public final class RewardedInterstitialAdWrapper {
    public final RewardedAdWrapper.Listener rewardListener;

    public RewardedInterstitialAdWrapper(RewardedAdWrapper.Listener rewardListener) {
        this.rewardListener = rewardListener;
    }
}
