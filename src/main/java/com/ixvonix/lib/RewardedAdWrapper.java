package com.ixvonix.lib;

/**
 * A rewarded ad and the listener told when its user has earned the reward.
 */
public final class RewardedAdWrapper {
    public final Listener rewardListener;

    public RewardedAdWrapper(Listener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /** Told that the user watched far enough to earn the reward. */
    public interface Listener {
        void onUserEarnedReward();
    }
}
