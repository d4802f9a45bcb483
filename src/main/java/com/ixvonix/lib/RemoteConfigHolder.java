package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import android.content.Context;

import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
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

    /** The library section listing the constellation pictures (the constellations dialog's "more"). */
    private static final Lazy<LibraryTaskData> CONSTELLATIONS = LazyKt.lazyOf(
            new LibraryTaskData("constellation", "constellation", new HashMap<>(), new ArrayList<>(), null, 0));

    /** The constellations' library section, which the constellations dialog opens as a picture list. */
    public static Lazy<LibraryTaskData> getRemoteConfig(Context context) {
        return CONSTELLATIONS;
    }
}
