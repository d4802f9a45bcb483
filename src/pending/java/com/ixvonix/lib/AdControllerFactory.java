package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The rewarded ad places of the event screens: the shared event place ({@link #controller}, the
 * event unlock loader) and new places per screen, which play the event unlock loader's current
 * sources.
 */
public final class AdControllerFactory {
    private AdControllerFactory() {
    }

    public static final Lazy<AdController> controller = LazyKt.lazy(() -> AdLoaders.fourthRewardLoader);

    /** A new rewarded place for one event screen. */
    public static AdController create() {
        return new AdLoader("event_reward", AdLoaders.fourthRewardLoader.sources, true, 1L);
    }

    /** The card event's reward place. */
    public static AdController createPrimary() {
        return new AdLoader("card_event_reward", AdLoaders.fourthRewardLoader.sources, true, 1L);
    }

    /** The card event's second reward place (its backup). */
    public static AdController createSecondary() {
        return new AdLoader("card_event_reward_backup", AdLoaders.unlockBackupLoader.sources, true, 1L);
    }
}
