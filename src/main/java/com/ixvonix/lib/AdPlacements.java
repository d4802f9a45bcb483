package com.ixvonix.lib;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad places of the painting screen and the unlock flows (each one of the {@link AdLoaders}), and
 * the in-app ad sources of the screens that load by source list.
 */
public final class AdPlacements {
    private AdPlacements() {
    }

    public static final AdPlacement hintRewarded = AdLoaders.firstRewardLoader();
    public static final AdPlacement unlockRewarded = AdLoaders.secondRewardLoader();
    public static final AdPlacement dailyUnlockAd = AdLoaders.thirdRewardLoader();
    public static final AdPlacement eventUnlockAd = AdLoaders.fourthRewardLoader;
    public static final AdPlacement premiumUnlockAd = AdLoaders.fifthRewardLoader;

    public static final AdPlacement progressInterstitial = AdLoaders.firstInterLoader;
    public static final AdPlacement exitInterstitial = AdLoaders.secondInterLoader;
    public static final AdPlacement groupInterstitial = AdLoaders.thirdInterLoader;
    public static final AdPlacement hintInterstitial = AdLoaders.fourthInterLoader;
    public static final AdPlacement unlockInterstitial = AdLoaders.fifthInterLoader;

    /** The rewarded sources of the unlock count-down. */
    public static final List<AdLocation> rewardUnlockIds =
            Collections.singletonList(new AdLocation("admob_reward_ad", AdUnitIds.byName("admob_reward_ad")));

    private static final Map<String, List<AdLocation>> byLocation = new HashMap<>();

    static {
        byLocation.put("ad_location_coin_bonus", rewardUnlockIds);
        byLocation.put("ad_location_playing_time", rewardUnlockIds);
    }

    /** The in-app sources of a screen's ad location ("ad_location_coin_bonus", ...); empty for an unknown one. */
    public static List<AdLocation> forLocation(String location) {
        List<AdLocation> locations = byLocation.get(location);
        return locations != null ? locations : Collections.emptyList();
    }
}
