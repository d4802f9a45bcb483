/*
 * Captures a reward listener, an ad and an extras map, so that one of three static routines taking
 * all three can run later as a Runnable.
 */
package com.ixvonix.lib;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardDispatchTask implements Runnable {
    public final AppLovinAdRewardListener listener;
    public final Map extras;
    public final int mode;
    public final AppLovinAd ad;

    public RewardDispatchTask(AppLovinAdRewardListener appLovinAdRewardListener, AppLovinAd appLovinAd, Map map, int n) {
        this.mode = n;
        this.listener = appLovinAdRewardListener;
        this.ad = appLovinAd;
        this.extras = map;
    }

    @Override
    public final void run() {
        // Mode 0 falls through past the switch to the final call, and mode 1 has its own case.
        // Every other mode takes the default branch written first; for example, mode 2 runs the
        // default branch.
        switch (this.mode) {
            default: {
                com.applovin.impl.l2.z(this.listener, this.ad, this.extras);
                return;
            }
            case 1: {
                com.applovin.impl.l2.F(this.listener, this.ad, this.extras);
                return;
            }
            case 0: 
        }
        com.applovin.impl.l2.O(this.listener, this.ad, this.extras);
    }
}
