/*
 * Robolectric tests of full-screen ad places attached to one activity: rewarded places through
 * RewardAdManager, AdLoader and AdController, and interstitials through the screen-level
 * AdManager. Each test loads a place, idles the main looper so the load completes, and shows it
 * with a Heard listener. The expected outcome is written as the space-separated events the
 * listener heard, such as "show reward closed ".
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Rewarded and interstitial places: reward only for a video that played, show frequency, nothing to show. */
@RunWith(RobolectricTestRunner.class)
public class AdFullScreenTest {
    private Activity activity;

    /** Writes down what the screen hears. */
    private static final class Heard extends AdListener {
        /**
         * Each event is written with a trailing space, so the expected strings end in a space, and
         * a failure adds its message after "failed:".
         */
        final StringBuilder events = new StringBuilder();

        @Override
        public void onLoaded(Object ad) {
            events.append("loaded ");
        }

        @Override
        public void onShow() {
            events.append("show ");
        }

        @Override
        public void onRewarded(int code, String message) {
            events.append("reward ");
        }

        @Override
        public void onClosed() {
            events.append("closed ");
        }

        @Override
        public void onFailed(String errorMsg) {
            events.append("failed:").append(errorMsg).append(' ');
        }
    }

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attaching the activity makes it the one the ad managers use for the loads and shows in
        // the tests.
        AdManager.attach(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardOnlyForAVideoThatPlayedThrough() {
        RewardAdManager.load(activity, "unlock");
        idle();
        assertTrue(RewardAdManager.isReady("unlock"));
        Heard played = new Heard();
        // The whole show, reward and close are heard during this one call, before any idle.
        RewardAdManager.show(played, "unlock", false);
        assertEquals("show reward closed ", played.events.toString());
        // A shown video is used up and the next one loads.
        idle();
        assertTrue(RewardAdManager.isReady("unlock"));

        // A video that cannot show (its screen is closing) gives nothing and is dropped.
        activity.finish();
        Heard notShown = new Heard();
        RewardAdManager.show(notShown, "unlock", false);
        assertTrue(notShown.events.toString(), notShown.events.toString().startsWith("failed:"));
        assertFalse(notShown.events.toString().contains("reward"));
        assertFalse(RewardAdManager.isReady("unlock"));
    }

    @Test
    public void nothingShowsWhenNoAdIsLoadedOrAdsAreOff() {
        // A place whose unit was never loaded fails with "Ad not loaded"; with ads turned off, a
        // loaded place fails with the same message.
        RewardAdManager.define("never_loaded_place",
                Collections.singletonList(new AdLocation("admob_reward_ad", "never-loaded-unit")));
        Heard none = new Heard();
        RewardAdManager.show(none, "never_loaded_place", false);
        assertEquals("failed:Ad not loaded ", none.events.toString());

        RewardAdManager.load(activity, "unlock");
        idle();
        AdStateManager.instance.setAdEnabled(false);
        try {
            Heard off = new Heard();
            RewardAdManager.show(off, "unlock", false);
            assertEquals("failed:Ad not loaded ", off.events.toString());
        } finally {
            // The switch is turned back on in finally so a failed assertion cannot leave ads off
            // for later tests.
            AdStateManager.instance.setAdEnabled(true);
        }
    }

    @Test
    public void placeShowsOnceEveryFreqChancesAndARewardStartsTheCountAgain() {
        // A frequency of 3 makes isReady(true) false on the first two counted checks and true on
        // the third; after the show and reward, the count starts again, so the next check is
        // false.
        AdLoader place = new AdLoader("freq_place", Collections.singletonList(new AdmobRewardAd("freq-unit")), true, 3L);
        place.load(activity, null);
        idle();
        assertFalse(place.isReady(true));
        assertFalse(place.isReady(true));
        assertTrue(place.isReady(true));
        Heard heard = new Heard();
        place.show(activity, heard);
        assertEquals("show reward closed ", heard.events.toString());
        idle();
        assertFalse(place.isReady(true));
    }

    @Test
    public void aLoadAskedWhileAnotherRunsHearsItsOutcomeToo() {
        // A config with no name allows every chance, leaving only the loading to test. Both loads
        // are asked before the idle, and each listener hears "loaded " exactly once.
        AdController place = new AdController("two_waiters", Collections.singletonList(new AdmobRewardAd("two-waiters-unit")),
                new AdFrequencyConfig(null, 1), new AdTimingState(false));
        Heard first = new Heard();
        Heard second = new Heard();
        place.load(activity, first);
        place.load(activity, second);
        idle();
        assertEquals("loaded ", first.events.toString());
        assertEquals("loaded ", second.events.toString());
    }

    @Test
    public void interstitialFromScreenSourcesShowsWithoutReward() {
        List<AdLocation> sources = Collections.singletonList(new AdLocation("admob_inter_ad", "inter-unit"));
        // The interstitial source loads and shows through the screen-level AdManager; the listener
        // hears show and closed but no reward.
        com.norsalix.art.ad.AdManager.loadAd(activity, "inter_place", sources);
        idle();
        assertTrue(com.norsalix.art.ad.AdManager.isAdReady(activity, sources));
        Heard heard = new Heard();
        assertTrue(com.norsalix.art.ad.AdManager.showAd(activity, "inter_place", sources, heard));
        assertEquals("show closed ", heard.events.toString());
    }
}
