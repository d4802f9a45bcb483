package com.ixvonix.lib;

/**
 * Whether the player earned the reward of the reward video now playing; each show gets a fresh one.
 */
public final class RewardFlag {
    public boolean rewarded;
}
