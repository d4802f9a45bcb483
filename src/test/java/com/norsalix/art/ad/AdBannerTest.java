/*
 * Exercises BannerAdView slots on TaskFinishedWithRecommendListActivity: the finish screen's own
 * native slot, and extra slots made in code and tied to the activity lifecycle. AbTestGroups.group
 * selects the mixed list, AdUnitIds.put blanks chosen ids so those waterfall entries fail, and
 * AdStateManager switches ads off and on. Each test or tearDown puts these shared values back. The
 * main looper's clock moves only when idle() advances it, so loads, refresh rounds and the spinner
 * progress in fixed steps.
 */
package com.norsalix.art.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixvonix.lib.AbTestGroups;
import com.ixvonix.lib.AdStateManager;
import com.ixvonix.lib.AdUnitIds;
import com.ixvonix.lib.TaskIntents;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The banner slots: the finish screen's native ad, the waterfall of a slot's ad list, refresh and the ads switch. */
@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    /**
     * Built in setUp and taken through pause, stop and destroy in tearDown.
     */
    private ActivityController<TaskFinishedWithRecommendListActivity> controller;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        // The loading spinner animates without end: frames advance only with the test's clock.
        ShadowChoreographer.setPaused(true);
        // The finish intent is for task t1 opened from "library", with zero and empty strings for
        // the remaining arguments.
        Intent intent = TaskIntents.createFinishIntent(app, "t1", "library", 0, "", "", "", "", "");
        controller = Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup();
        // One simulated second lets the finish screen's native ad load before any test inspects
        // it.
        idle(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        // Resets the shared globals, so one test's group or ads-off state does not carry into the
        // next.
        AbTestGroups.group = "";
        AdStateManager.instance.setAdEnabled(true);
        controller.pause().stop().destroy();
    }

    /**
     * Advances the main looper's clock by the given time and runs the tasks that fall due within
     * that span.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** A slot made in code on the finish screen, following its lifecycle (so it is cleaned up with it). */
    private BannerAdView newSlot() {
        // A null AttributeSet builds the slot as a plain view, not from a layout.
        BannerAdView slot = new BannerAdView(controller.get(), null);
        controller.get().getLifecycle().addObserver(slot);
        return slot;
    }

    /**
     * The ad on show is the placeholder's first child; the result is null while nothing has been
     * added.
     */
    private static View shownAd(BannerAdView slot) {
        FrameLayout placeholder = slot.findViewById(R.id.ad_placeholder);
        return placeholder.getChildCount() > 0 ? placeholder.getChildAt(0) : null;
    }

    @Test
    public void finishScreenShowsTheSaveFinishNativeAdUntilClosed() {
        // nativeAdView is the screen's own slot and is expected to be the SaveFinishNativeAdView
        // subclass.
        BannerAdView slot = controller.get().nativeAdView;
        assertTrue(slot instanceof SaveFinishNativeAdView);
        View ad = shownAd(slot);
        assertTrue(ad instanceof NativeAdView);
        assertEquals("Ad", ((TextView) ad.findViewById(R.id.ad_title)).getText().toString());
        assertEquals(View.GONE, slot.findViewById(R.id.ad_loading).getVisibility());
        // One in-app entry with ad ids from remote config: nothing to refresh to.
        assertNull(slot.refreshTimer);

        // The close icon hides both the container and the slot and drops the loaded ad object.
        controller.get().findViewById(R.id.iv_finish_native_ad_close).performClick();
        assertEquals(View.GONE, controller.get().findViewById(R.id.fl_finish_native_ad).getVisibility());
        assertEquals(View.GONE, slot.getVisibility());
        assertNull(slot.loadedAdObject);
    }

    @Test
    public void waterfallShowsTheFirstEntryThatLoadsAndRefreshSkipsLowerOnes() {
        // The mixed list: native 1, banner 1, native 2, native 3; native 1 has no ad unit id.
        AbTestGroups.group = "mixed";
        // Blanking entry 0's id makes it fail, so the waterfall falls through to index 1, banner
        // 1.
        AdUnitIds.put("admob_native_ad_detail_banner_1", "");
        try {
            BannerAdView slot = newSlot();
            idle(Duration.ofSeconds(1));
            assertTrue(shownAd(slot) instanceof AdView);
            assertSame(slot.mixedAdList.get(1), slot.currentAd);

            View banner = shownAd(slot);
            // After 26 seconds a different AdView sits in the placeholder, yet currentAd is still
            // entry 1.
            idle(Duration.ofSeconds(26));
            // The next round loads banner 1 again (native 2 and 3 pay less and are skipped).
            assertTrue(shownAd(slot) instanceof AdView);
            assertNotSame(banner, shownAd(slot));
            assertSame(slot.mixedAdList.get(1), slot.currentAd);
        } finally {
            // Puts back the id as its own name, the value the other tests run with.
            AdUnitIds.put("admob_native_ad_detail_banner_1", "admob_native_ad_detail_banner_1");
        }
    }

    @Test
    public void whenEveryEntryFailsTheSpinnerGoesAndTheSlotStaysEmpty() {
        AbTestGroups.group = "mixed";
        String[] names = {"admob_native_ad_detail_banner_1", "admob_banner_ad_detail_banner_1",
                "admob_native_ad_detail_banner_2", "admob_native_ad_detail_banner_3"};
        // With all four ids blanked, every step of the waterfall fails.
        for (String name : names) {
            AdUnitIds.put(name, "");
        }
        try {
            BannerAdView slot = newSlot();
            idle(Duration.ofSeconds(1));
            assertNull(shownAd(slot));
            assertNull(slot.currentAd);
            // The spinner is hidden even when every entry fails, and currentAd stays null.
            assertEquals(View.GONE, slot.findViewById(R.id.ad_loading).getVisibility());
        } finally {
            for (String name : names) {
                AdUnitIds.put(name, name);
            }
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeTurnsABannerIntoA50dpSideStrip() {
        AbTestGroups.group = "mixed";
        AdUnitIds.put("admob_native_ad_detail_banner_1", "");
        try {
            BannerAdView slot = newSlot();
            idle(Duration.ofSeconds(1));
            View banner = shownAd(slot);
            assertTrue(banner instanceof AdView);
            // In landscape the banner is rotated 270 degrees. Its height and the placeholder's
            // width are both 50dp in pixels.
            assertEquals(270f, banner.getRotation(), 0f);
            // 50dp is converted with the display density and rounded; for example, a density of
            // 2.0 gives 100 pixels.
            int strip = Math.round(50 * slot.getResources().getDisplayMetrics().density);
            assertEquals(strip, banner.getLayoutParams().height);
            assertEquals(strip, slot.findViewById(R.id.ad_placeholder).getLayoutParams().width);
        } finally {
            AdUnitIds.put("admob_native_ad_detail_banner_1", "admob_native_ad_detail_banner_1");
        }
    }

    @Test
    public void adsSwitchedOffHideTheSlotAndOnShowsItAgain() {
        BannerAdView slot = controller.get().nativeAdView;
        // Switching ads off takes effect without idling: the existing slot hides and drops its ad,
        // and a slot created while ads are off starts hidden.
        AdStateManager.instance.setAdEnabled(false);
        assertEquals(View.GONE, slot.getVisibility());
        assertNull(slot.loadedAdObject);
        assertEquals(View.GONE, newSlot().getVisibility());

        AdStateManager.instance.setAdEnabled(true);
        // After ads come back on, a second of idling lets the native ad load again before the
        // checks.
        idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(shownAd(slot) instanceof NativeAdView);
    }
}
