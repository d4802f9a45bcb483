package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import kotlin.Pair;

/**
 * Remote config values the screens read through one holder (smallest version, for h2's remote
 * config family): the add-widget guide's rewards.
 */
public final class RemoteConfigHolder {
    private static final RemoteConfigHolder INSTANCE = new RemoteConfigHolder();

    public static RemoteConfigHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The add-widget guide's rewards, remote "event_widget_reward": the key is the hint step's
     * hints, the value the ad step's reward (ad tickets, each sparing one ad).
     */
    public ValueBox<Integer> getRewardCount() {
        Pair<Integer, Integer> reward = FirebaseRemoteConfigManager.Companion.getInstance().getEventWidgetReward();
        return new ValueBox<>(reward.getSecond(), reward.getFirst());
    }
}
