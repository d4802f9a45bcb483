/*
 * Opens CoinBonusActivity with fixed reward extras and reads the diamond balance through a fresh
 * DiamondViewModel before and after. The first test presses claim, advances the paused main looper
 * in 100 ms steps until the activity finishes, then destroys it. It checks that the balance rose
 * once by the shown total and that the leftover pieces and level were saved. The second passes a
 * diamondCount one below the real balance and checks that closing pays nothing.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The daily-quest coin bonus after a finished picture (CoinBonusActivity): the pieces, level and
 * piece-count rewards are added to the diamonds once, when the coins land or the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyQuestRewardTest {
    Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Animation frames come with the clock, as on a device.
        ShadowChoreographer.setPaused(true);
    }

    int balance() {
        // A new view model on each call reads the stored balance instead of a cached value.
        return new DiamondViewModel(app).diamondCount.getValue();
    }

    /**
     * The diamondCount extra is the balance the activity expects, and the second test makes it
     * differ on purpose.
     */
    ActivityController<CoinBonusActivity> open(int diamondCount) {
        Intent intent = new Intent(app, CoinBonusActivity.class)
                .putExtra("taskId", "done-1").putExtra("diamondCount", diamondCount)
                .putExtra("KEY_LEVEL", 3).putExtra("KEY_FINISH_COUNT", 3)
                .putExtra("rewardCount", 3).putExtra("jigsawPieces", 120);
        return Robolectric.buildActivity(CoinBonusActivity.class, intent).setup();
    }

    @Test
    public void claimAddsTheBonusOnceAndKeepsTheLeftoverPieces() throws Exception {
        int before = balance();
        ActivityController<CoinBonusActivity> controller = open(before);
        CoinBonusActivity bonus = controller.get();
        // The total is read from the screen rather than worked out in the test, so later checks
        // follow whatever the activity paid.
        int total = Integer.parseInt(bonus.tvRewardText.getText().toString());
        assertTrue("the pieces row alone pays 3 and 120 pieces pay 4", total >= 7);

        bonus.findViewById(R.id.cl_claim).performClick();
        // Each pass moves the looper 100 ms and sleeps briefly for background work, stopping when
        // the activity finishes or Waits' deadline passes.
        for (long end = Waits.deadline(); !bonus.isFinishing() && Waits.before(end); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
        }
        assertEquals(before + total, balance());
        assertTrue(bonus.isFinishing());
        // Destroying runs the close path, which also pays, so the next check proves the claim is
        // not paid twice.
        controller.pause().stop().destroy();
        assertEquals("closing after the claim pays nothing more", before + total, balance());
        assertEquals("120 pieces pay for 100, 20 wait for the next bonus", 20,
                app.getSharedPreferences("misc_prefs", 0).getInt("prefDailyQuestLevelBonusRewardPieces", -1));
        assertEquals(3, app.getSharedPreferences("misc_prefs", 0).getInt("prefDailyQuestLevel", 0));
    }

    @Test
    public void balanceThatMovedMeanwhileIsNotPaidAgain() {
        int before = balance();
        // One below the real balance, so the balance the activity expects no longer matches.
        ActivityController<CoinBonusActivity> controller = open(before - 1);
        controller.pause().stop().destroy();
        assertEquals(before, balance());
    }
}
