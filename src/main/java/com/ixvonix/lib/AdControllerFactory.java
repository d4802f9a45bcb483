package com.ixvonix.lib;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The event screens' ad placements: the interstitial shown before an event opens from the events
 * tab or its history ({@link #controller}, one for the app), the rewarded video an event screen
 * plays to unlock a picture or earn a reward ({@link #create}, {@link #createPrimary}), and the
 * card event's interstitial ({@link #createSecondary}). Each rewarded placement may show at every
 * chance and does not count for the shared interstitial show time.
 */
public final class AdControllerFactory {
    public static final Lazy<AdController> controller =
            LazyKt.lazy(() -> interstitial("event_open_interstitial"));

    private AdControllerFactory() {
    }

    public static AdController create() {
        return rewarded("event_reward");
    }

    public static AdController createPrimary() {
        return rewarded("card_event_reward");
    }

    public static AdController createSecondary() {
        return interstitial("card_event_interstitial");
    }

    static AdController rewarded(String placementId) {
        return new AdController(placementId, Collections.singletonList(new AdmobRewardAd(placementId)),
                new AdFrequencyConfig(null, 1), new AdTimingState(false));
    }

    static AdController interstitial(String placementId) {
        return new AdController(placementId, Collections.singletonList(new AdmobInterstitialAd(placementId)),
                new AdFrequencyConfig(null, 1), new AdTimingState(true));
    }
}
