package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's full-screen ad places: seven rewarded and nine interstitial ones, and the unlock place
 * with its backup, which follows the rewarded or the interstitial ad order depending on the unlock
 * ad test. Each starts with the in-app source (one AdMob unit of its kind); the remote ad order
 * (FirebaseRemoteConfigManager.applyMediationAdOrders) replaces the sources.
 */
public final class AdLoaders {
    private AdLoaders() {
    }

    /** The ad unit of a source entry, or null for a type no loader knows. */
    public static AdUnit unitOf(AdLocation location) {
        switch (location.type) {
            case "admob_reward_ad":
                return new AdmobRewardAd(location.adId, true);
            case "max_reward_ad":
                return new MaxRewardAd(location.adId, true);
            case "topon_reward_ad":
                return new TopOnRewardAd(location.adId);
            case "admob_inter_ad":
                return new AdmobInterstitialAd(location.adId, true);
            case "max_inter_ad":
                return new MaxInterAd(location.adId, true);
            case "topon_inter_ad":
                return new TopOnInterAd(location.adId);
            default:
                return null;
        }
    }

    /** The ad units of source entries, in order, without the unknown ones. */
    public static List<AdUnit> unitsOf(List<AdLocation> locations) {
        List<AdUnit> units = new ArrayList<>();
        for (AdLocation location : locations) {
            AdUnit unit = unitOf(location);
            if (unit != null) {
                units.add(unit);
            }
        }
        return units;
    }

    private static AdPlacement reward(String name) {
        return new AdPlacement(name, Collections.singletonList(new AdmobRewardAd(AdUnitIds.byName("admob_reward_ad"), true)), true, 1L);
    }

    private static AdPlacement inter(String name) {
        return new AdPlacement(name, Collections.singletonList(new AdmobInterstitialAd(AdUnitIds.byName("admob_inter_ad"), true)), false, 1L);
    }

    private static final AdPlacement firstReward = reward("hint_reward");
    private static final AdPlacement secondReward = reward("unlock_reward");
    private static final AdPlacement thirdReward = reward("daily_unlock_reward");
    public static final AdPlacement fourthRewardLoader = reward("event_unlock_reward");
    public static final AdPlacement fifthRewardLoader = reward("discover_unlock_reward");
    public static final AdPlacement sixthRewardLoader = reward("coin_bonus_reward");
    public static final AdPlacement seventhRewardLoader = reward("continue_reward");

    public static final AdPlacement firstInterLoader = inter("finishpart_inter");
    public static final AdPlacement secondInterLoader = inter("exit_inter");
    public static final AdPlacement thirdInterLoader = inter("lock_color_inter");
    public static final AdPlacement fourthInterLoader = inter("hint_inter");
    public static final AdPlacement fifthInterLoader = inter("unlock_inter");
    public static final AdPlacement sixthInterLoader = inter("splash_inter");
    public static final AdPlacement seventhInterLoader = inter("finish_inter");
    public static final AdPlacement eighthInterLoader = inter("event_inter");
    public static final AdPlacement ninthInterLoader = inter("halfprogress_exit_inter");

    private static final AdPlacement unlock = reward("unlock");
    public static final AdPlacement unlockBackupLoader = reward("unlock_backup");

    /** The interstitial and rewarded places of the journey screens. */
    public static final Lazy<AdLoader> interstitialLoader = LazyKt.lazy(() -> seventhInterLoader);
    public static final Lazy<AdLoader> rewardedLoader = LazyKt.lazy(() -> seventhRewardLoader);

    public static AdPlacement firstRewardLoader() {
        return firstReward;
    }

    public static AdPlacement secondRewardLoader() {
        return secondReward;
    }

    public static AdPlacement thirdRewardLoader() {
        return thirdReward;
    }

    public static AdPlacement unlockLoader() {
        return unlock;
    }

    /** Every place, rewarded ones first. */
    public static List<AdPlacement> all() {
        List<AdPlacement> all = new ArrayList<>();
        Collections.addAll(all, firstReward, secondReward, thirdReward, fourthRewardLoader, fifthRewardLoader,
                sixthRewardLoader, seventhRewardLoader, unlock, unlockBackupLoader, firstInterLoader,
                secondInterLoader, thirdInterLoader, fourthInterLoader, fifthInterLoader, sixthInterLoader,
                seventhInterLoader, eighthInterLoader, ninthInterLoader);
        return all;
    }

    /** The place of that id, or null. */
    public static AdPlacement byId(String placementId) {
        for (AdPlacement placement : all()) {
            if (placement.placementId.equals(placementId)) {
                return placement;
            }
        }
        return null;
    }
}
