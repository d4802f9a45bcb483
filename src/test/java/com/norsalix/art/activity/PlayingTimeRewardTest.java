/*
 * Drives the playing-time reward screen under Robolectric, opened with a 30-minute, 5-diamond
 * intent, and reads the diamond count from the screen's DiamondViewModel. One test clicks claim
 * twice and expects a single payment of 5, followed by the screen finishing. The other test clicks
 * the double-reward view and expects 10. With frames paused in setUp, each test advances the main
 * looper in loops bounded by a Waits deadline.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.DiamondViewModel;
import com.norsalix.art.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The playing-time reward screen: "extra_reward" diamonds for "extra_time" minutes painted, claimed once. */
@RunWith(RobolectricTestRunner.class)
public class PlayingTimeRewardTest {

    @Before
    public void setUp() throws Exception {
        // The claim button pulses while the screen shows: frames come with the clock, as on a device.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /**
     * setup() runs the activity through create, start and resume, so its views exist before any
     * click.
     */
    static PlayingTimeTaskFinishActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PlayingTimeTaskFinishActivity.class)
                .putExtra("extra_time", 30).putExtra("extra_reward", 5);
        return Robolectric.buildActivity(PlayingTimeTaskFinishActivity.class, intent).setup().get();
    }

    static int diamonds(PlayingTimeTaskFinishActivity screen) {
        // A provider scoped to the screen returns the same view model instance the screen pays
        // into, so this count shows what the screen itself credited.
        return new ViewModelProvider(screen).get(DiamondViewModel.class).diamondCount.getValue();
    }

    @Test
    public void claimPaysTheRewardOnceThenTheScreenCloses() throws Exception {
        PlayingTimeTaskFinishActivity screen = open();
        int before = diamonds(screen);
        screen.findViewById(R.id.tv_claim).performClick();
        // The second click is a duplicate claim: the count must rise by 5, not 10.
        screen.findViewById(R.id.tv_claim).performClick();
        assertEquals(before + 5, diamonds(screen));
        // Each turn advances the paused main-looper clock by 100 ms, and the short real sleep
        // gives time to work not driven by the looper.
        for (long end = Waits.deadline(); !screen.isFinishing() && Waits.before(end); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
        }
        assertTrue("the screen stays after the reward flew", screen.isFinishing());
    }

    @Test
    public void watchingTheAdDoublesTheReward() throws Exception {
        PlayingTimeTaskFinishActivity screen = open();
        int before = diamonds(screen);
        screen.findViewById(R.id.cl_double_reward).performClick();
        // The doubled reward arrives later, so the loop polls until the count changes or the
        // deadline passes; the expected value is the reward doubled, 5 × 2 = 10.
        for (long end = Waits.deadline(); diamonds(screen) == before && Waits.before(end); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Thread.sleep(15);
        }
        assertEquals(before + 10, diamonds(screen));
    }
}
