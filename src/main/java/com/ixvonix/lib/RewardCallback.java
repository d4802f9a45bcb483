package com.ixvonix.lib;

/** Called once a reward is granted (SwitchTask kind 22). */
public interface RewardCallback {
    void invoke();
}
