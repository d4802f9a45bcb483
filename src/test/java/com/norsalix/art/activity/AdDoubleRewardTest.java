/*
 * Opens the coin bonus screen with 3 coins and 100 jigsaw pieces and checks both ways out of it:
 * the double reward after a rewarded video, and, with ads disabled, a loading wait that ends in a
 * failure toast, after which claim pays the base amount. Time moves only through idleFor on the
 * main looper, and the paused choreographer keeps the button's endless animation from running on
 * its own.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AdStateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The coin bonus screen's "double reward": a rewarded video that plays through doubles the coins. */
@RunWith(RobolectricTestRunner.class)
public class AdDoubleRewardTest {

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        // The button bounces without end: frames advance only with the test's clock.
        ShadowChoreographer.setPaused(true);
    }

    /** 3 coins for the pieces and 100 numbers (2 for each 50): 7 coins. */
    private static CoinBonusActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CoinBonusActivity.class)
                .putExtra("rewardCount", 3).putExtra("jigsawPieces", 100);
        // The extra idle runs work posted during setup, so the total is settled before it is
        // checked.
        CoinBonusActivity activity = Robolectric.buildActivity(CoinBonusActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The total is read through the companion, so it is kept outside the activity instance.
        assertEquals(7, CoinBonusActivity.Companion.getTotalReward());
        return activity;
    }

    @Test
    public void doubleRewardPaysTwiceAfterTheVideo() {
        CoinBonusActivity activity = open();
        activity.findViewById(R.id.cl_double_reward).performClick();
        // Two seconds of looper time cover the video and the payout: the total doubles from 7 to
        // 14, the diamond count shows 14 and the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(14, CoinBonusActivity.Companion.getTotalReward());
        assertEquals(Integer.valueOf(14), activity.diamondViewModel.diamondCount.getValue());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnAdTheDoubleWaitsThenFailsAndClaimPaysOnce() {
        // Whether ads are enabled is shared state, so the finally restores it for the tests that
        // follow.
        AdStateManager.instance.setAdEnabled(false);
        try {
            CoinBonusActivity activity = open();
            activity.findViewById(R.id.cl_double_reward).performClick();
            // The loading view shows at once while the screen waits for an ad.
            assertEquals(View.VISIBLE, activity.loadingAdView.getVisibility());
            // Eight seconds of looper time are enough to end the wait, which hides the loading
            // view and shows the failure toast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            assertEquals(View.GONE, activity.loadingAdView.getVisibility());
            assertEquals(activity.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());

            activity.findViewById(R.id.cl_claim).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Claim pays the base 7 once, not the doubled 14.
            assertEquals(Integer.valueOf(7), activity.diamondViewModel.diamondCount.getValue());
        } finally {
            AdStateManager.instance.setAdEnabled(true);
        }
    }
}
