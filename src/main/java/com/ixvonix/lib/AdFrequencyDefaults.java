package com.ixvonix.lib;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/**
 * In-app show frequencies of the interstitial placements (first: new users, second: old users),
 * and the names of the placements' show counters, which a changed remote frequency resets.
 */
public final class AdFrequencyDefaults {
    public static final Pair<Integer, Integer> finishInterFrequency = new Pair<>(2, 1);
    public static final Pair<Integer, Integer> myWorkContinueInterFrequency = new Pair<>(2, 1);
    public static final Pair<Integer, Integer> finishPartInterFrequency = new Pair<>(2, 1);
    public static final Pair<Integer, Integer> splashInterFrequency = new Pair<>(2, 1);

    /** The counter names, one per frequency key of the remote configuration. */
    public static final List<String> counterKeys = Arrays.asList(
            "ugc_reward", "splash_inter", "theme_inter", "event_inter", "gamepreview_inter",
            "finishpart_inter", "mywork_continue_inter", "finish_inter", "halfprogress_exit_inter",
            "exit_inter", "continue_inter", "unlock_reward", "download_inter", "lock_color_inter",
            "discover_unlock_reward");

    private AdFrequencyDefaults() {
    }

    /** The preference key of a counter (as AdFrequencyConfig names it), or null without a name. */
    public static String counterPrefKey(String counterKey) {
        return new AdFrequencyConfig(counterKey, 0L).counterKey();
    }
}
