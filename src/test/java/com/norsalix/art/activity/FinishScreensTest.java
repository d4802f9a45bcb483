/*
 * Robolectric tests, run in native graphics mode, for the screens after a picture is finished: the
 * finish screen opened through TaskIntents, and the coin bonus and playing-time reward screens.
 * The reward tests read the diamond balance straight from shared preferences, claim twice, run the
 * main looper's clock forward, and check that the balance went up only once. The finish test
 * builds two screens from one intent, because the first one finishes when it is used.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.TaskIntents;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The screens after a picture: the finish screen the painting screen opens, and the reward screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinishScreensTest {
    /**
     * The application context gives the tests shared preferences that the screens also write.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    private int diamonds() {
        // The balance is 0 until a claim first writes it.
        return context.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).getInt("prefDiamondCount", 0);
    }

    @Test
    public void finishScreenLeadsHomeOrBackToTheList() {
        // Finish intent for picture demo_1 opened from gallery, with 0 and empty strings for the
        // remaining arguments.
        Intent intent = TaskIntents.createFinishIntent(context, "demo_1", "gallery", 0, "", "", "", "", "");
        TaskFinishedWithRecommendListActivity home =
                Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup().get();
        // The home button finishes the screen and starts the painting list.
        home.findViewById(R.id.tv_finish_home).performClick();
        assertTrue(home.isFinishing());
        assertEquals(PaintingTaskListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A second screen is built from the same intent, since the first one has already finished.
        TaskFinishedWithRecommendListActivity next =
                Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup().get();
        // Continue only finishes the screen, returning to whatever opened it.
        next.findViewById(R.id.tv_finish_continue).performClick();
        assertTrue(next.isFinishing());
    }

    @Test
    public void coinBonusClaimAddsTheRewardOnce() {
        Intent intent = new Intent(context, CoinBonusActivity.class)
                .putExtra("taskId", "demo_1").putExtra("rewardCount", 3).putExtra("jigsawPieces", 60);
        CoinBonusActivity activity = Robolectric.buildActivity(CoinBonusActivity.class, intent).setup().get();
        // With rewardCount 3 and 60 jigsaw pieces, the screen shows 5: 3 for the picture plus 2
        // for the pieces.
        assertEquals("3 for the picture, 2 for 50 pieces", "5",
                ((android.widget.TextView) activity.findViewById(R.id.tv_reward_text)).getText().toString());
        activity.findViewById(R.id.cl_claim).performClick();
        // Ten seconds of main looper time lets the claim's delayed work run before the balance is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(5, diamonds());
        // A second claim after the first leaves the balance at 5.
        activity.findViewById(R.id.cl_claim).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(5, diamonds());
    }

    @Test
    public void playingTimeClaimAddsTheRewardOnce() {
        Intent intent = new Intent(context, PlayingTimeTaskFinishActivity.class)
                .putExtra("extra_time", 30).putExtra("extra_reward", 2);
        PlayingTimeTaskFinishActivity activity =
                Robolectric.buildActivity(PlayingTimeTaskFinishActivity.class, intent).setup().get();
        // Two clicks before the clock moves must still add extra_reward only once, giving 2.
        activity.findViewById(R.id.tv_claim).performClick();
        activity.findViewById(R.id.tv_claim).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, diamonds());
    }
}
