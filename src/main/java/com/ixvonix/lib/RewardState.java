package com.ixvonix.lib;

/**
 * Whether the player earned the reward of the reward video now playing.
 */
public final class RewardState {
    public boolean rewarded;
}
