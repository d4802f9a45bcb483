/*
 * Robolectric tests of AdmobInterstitialAd's life cycle. A load completes only after the main
 * looper is idled. Units with the same ad id share one loaded ad, both when loading and when
 * releasing. A show reports its events in order, uses the ad up and starts a reload that nobody is
 * told about. The Events listener records each call as a string so the tests can compare the full
 * sequence.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Loading and showing an AdMob interstitial through AdmobInterstitialAd. */
@RunWith(RobolectricTestRunner.class)
public class AdmobInterstitialAdTest {

    /** Records the events in order. */
    static final class Events extends AdListener {
        /**
         * Failures are recorded as "failed:" plus the message, so both the kind and the text of a
         * failure appear in the list.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public void onLoaded(Object ad) {
            seen.add("loaded");
        }

        @Override
        public void onFailed(String errorMsg) {
            seen.add("failed:" + errorMsg);
        }

        @Override
        public void onShow() {
            seen.add("show");
        }

        @Override
        public void onImpression() {
            seen.add("impression");
        }

        @Override
        public void onClosed() {
            seen.add("closed");
        }
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void loadedAdShowsOnceThenIsLoadedAgainForTheNextShow() {
        AdmobInterstitialAd ad = new AdmobInterstitialAd("inter-show");
        Events events = new Events();
        // The load is asynchronous: the ad is not loaded until the main looper is idled.
        ad.load(context, events);
        assertFalse(ad.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isLoaded());
        // Another unit with the same id shares the loaded ad and hands it over without a request.
        Events second = new Events();
        // A second unit with the same id hears "loaded" at once, with no idle, because it shares
        // the ad already loaded.
        new AdmobInterstitialAd("inter-show").load(context, second);
        assertEquals(List.of("loaded"), second.seen);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.show(activity, events);
        // The show reports show, impression and closed in that order during the call, after the
        // earlier "loaded".
        assertEquals(List.of("loaded", "show", "impression", "closed"), events.seen);
        // The shown ad is used up; a new one is requested, reported to no one.
        assertFalse(ad.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isLoaded());
        // The reload after the show reaches the ad but no listener, so the list still has its 4
        // entries.
        assertEquals(4, events.seen.size());
    }

    @Test
    public void showWithoutLoadedAdAndBlankIdFail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Events events = new Events();
        // A show with nothing loaded fails with "Ad not loaded"; a load with a blank id, here a
        // single space, fails with "ad id is blank", and both messages land in the same list in
        // that order.
        new AdmobInterstitialAd("inter-never-loaded").show(activity, events);
        AdmobInterstitialAd blank = new AdmobInterstitialAd(" ");
        blank.load(context, events);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed:Ad not loaded", "failed:ad id is blank"), events.seen);
        assertFalse(blank.isLoaded());
    }

    @Test
    public void releaseDropsTheAdForEveryUnitWithThatId() {
        AdmobInterstitialAd ad = new AdmobInterstitialAd("inter-release");
        ad.load(context, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Releasing through a different instance with the same id also leaves the first unit
        // unloaded, because the loaded ad is shared by id.
        new AdmobInterstitialAd("inter-release").release();
        assertFalse(ad.isLoaded());
    }
}
