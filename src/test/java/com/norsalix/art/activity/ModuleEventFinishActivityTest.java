/*
 * Tests ModuleEventFinishActivity, opened for module "m1" with a reward of 40 diamonds. Before
 * each test, RxJava's io scheduler is swapped for trampoline, and it is restored afterwards. Taps
 * go through onTouchEvent. The first tap pays the reward into "prefDiamondCount" and the view
 * model and sets canExit; the next tap finishes the screen. A second screen for the same module
 * pays nothing more.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.norsalix.art.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ModuleEventFinishActivityTest {
    @Before
    public void runBackgroundWorkInline() {
        // Trampoline runs io work on the calling thread, so the reward is written during the tap
        // itself.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Restores the default schedulers for the test classes that follow.
        RxJavaPlugins.reset();
    }

    private static ModuleEventFinishActivity open(String subtitle) {
        Intent intent = new Intent().putExtra("extra_module_theme_id", "m1").putExtra("extra_diamond_count", 40);
        // Without the subtitle extra, the subtitle view is hidden, as the second screen checks.
        if (subtitle != null) {
            intent.putExtra("extra_subtitle", subtitle);
        }
        return Robolectric.buildActivity(ModuleEventFinishActivity.class, intent).setup().get();
    }

    private static void tap(ModuleEventFinishActivity activity) throws InterruptedException {
        // Only ACTION_DOWN is sent; the activity handles the tap on that event alone.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The app's background scheduler may already be a real thread (made by an earlier test): wait for its result.
        Waits.until(() -> activity.canExit || activity.isFinishing());
    }

    private static int diamonds(ModuleEventFinishActivity activity) {
        return activity.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).getInt("prefDiamondCount", 0);
    }

    @Test
    public void firstTapPaysTheRewardOnceAndTheNextTapCloses() throws Exception {
        ModuleEventFinishActivity activity = open("Spring");
        // The description is built from the diamond count, 40.
        assertEquals("You got 40 diamonds", activity.tvDescription.getText().toString());
        assertEquals(View.VISIBLE, activity.tvSubtitle.getVisibility());

        tap(activity);
        assertEquals(40, diamonds(activity));
        assertEquals(Integer.valueOf(40), activity.diamondViewModel.diamondCount.getValue());
        assertTrue(activity.canExit);
        assertFalse(activity.isFinishing());
        tap(activity);
        assertTrue(activity.isFinishing());

        // The same module's finish screen again pays nothing more.
        ModuleEventFinishActivity again = open(null);
        assertEquals(View.GONE, again.tvSubtitle.getVisibility());
        tap(again);
        assertTrue(again.canExit);
        // Still 40, not 80: the second screen for "m1" added nothing.
        assertEquals(40, diamonds(again));
    }
}
