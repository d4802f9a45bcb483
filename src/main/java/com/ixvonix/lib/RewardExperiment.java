package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/**
 * The reward experiment's groups, from remote config "daily_quest_reward_group" ("low", "medium"
 * or "high"); a user in none of them gets no level bonus on the coin bonus screen.
 */
public final class RewardExperiment {
    static final String KEY = "daily_quest_reward_group";

    private RewardExperiment() {
    }

    private static String group() {
        return FirebaseRemoteConfigManager.Companion.getInstance().getString(KEY, "");
    }

    public static boolean isLowRewardGroup() {
        return "low".equals(group());
    }

    public static boolean isMediumRewardGroup() {
        return "medium".equals(group());
    }

    public static boolean isHighRewardGroup() {
        return "high".equals(group());
    }
}
