/*
 * Tests the Christmas 2023 level track, where each level counts progress toward one kind of
 * target: finished pictures for level 1, finished puzzle events for level 2 and finished card
 * events for level 3. Progress and claims are recorded through companion methods that take a
 * Context and save JSON under prefXmas2023SaveInfo in misc_prefs. The reward type reads the global
 * subscription flag, and event progress reads the shared puzzle and card maps filtered by the
 * check-in window. cleanUp resets all of these after each test.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixvonix.lib.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Christmas 2023 level track: progress per target type, claims, VIP rewards and saving. */
@RunWith(RobolectricTestRunner.class)
public class Xmas2023LevelTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        // The flag, maps and window are shared globals, so values from one test would otherwise
        // carry into the next.
        AppConfig.isSubscribed = false;
        PuzzleEventInfo.Companion.getPuzzleInfoMap().clear();
        CardEventInfo.Companion.getCardInfoMap().clear();
        Xmas2023CheckInDay.INSTANCE.setStart(0L);
        Xmas2023CheckInDay.INSTANCE.setEnd(0L);
    }

    /**
     * Reads the raw JSON from the last save, or null.
     */
    private String saved() {
        return context.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).getString("prefXmas2023SaveInfo", null);
    }

    @Test
    public void finishedPicturesAdvanceTheFirstLevelAndClaimsAreSaved() {
        // Levels start at 1; both 0 and 11 return null.
        Xmas2023Level first = Xmas2023Level.Companion.getLevel(1);
        assertEquals(1, first.getLevel());
        assertNull(Xmas2023Level.Companion.getLevel(0));
        assertNull(Xmas2023Level.Companion.getLevel(11));
        // The duplicate "b" counts once, so five finishes over four distinct ids give 4, and the
        // fifth distinct id completes level 1.
        for (String id : new String[] {"a", "b", "b", "c", "d"}) {
            Xmas2023Level.Companion.recordTaskFinish(context, id);
        }
        assertEquals(4, first.getCompleteCount());
        assertFalse(first.isComplete());
        Xmas2023Level.Companion.recordTaskFinish(context, "e");
        assertTrue(first.isComplete());
        assertFalse(Xmas2023Level.Companion.isAllComplete());

        assertFalse(first.isClaimed());
        Xmas2023Level.Companion.recordLevelClaimed(context, 1);
        assertTrue(first.isClaimed());
        // Claims and finished ids are saved at once, with the claimed level set and the task id
        // both appearing in the stored JSON.
        assertTrue(saved(), saved().contains("\"claimedLevelSet\":[1]"));
        assertTrue(saved(), saved().contains("\"e\""));

        // The remaining reward can be collected once: the second call returns false.
        assertTrue(Xmas2023Level.Companion.recordCollectRemainingReward(context));
        assertFalse(Xmas2023Level.Companion.recordCollectRemainingReward(context));
        assertTrue(Xmas2023Level.Companion.isCollectedRemainingReward());
    }

    @Test
    public void subscribersGetTheVipReward() {
        Xmas2023Level first = Xmas2023Level.Companion.getLevel(1);
        // Without a subscription, level 1 gives one ad ticket; with one it gives the weekly coupon
        // instead, and level 2 gives 200 of the card event reward.
        assertEquals(Xmas2023Level.REWARD_TYPE_AD_TICKET, first.getLevelRewardType());
        assertEquals(1, first.getLevelRewardCount());
        AppConfig.isSubscribed = true;
        assertEquals(Xmas2023Level.REWARD_TYPE_COUPON_WEEK, first.getLevelRewardType());
        Xmas2023Level second = Xmas2023Level.Companion.getLevel(2);
        assertEquals(Xmas2023Level.REWARD_TYPE_CARD_EVENT, second.getLevelRewardType());
        assertEquals(200, second.getLevelRewardCount());
    }

    @Test
    public void onlyFinishedEventsInsideTheWindowCount() {
        Xmas2023CheckInDay.INSTANCE.setStart(1_000_000L);
        Xmas2023CheckInDay.INSTANCE.setEnd(2_000_000L);
        // Against this window an event at 1,500 counts and one at 3,000 does not.
        PuzzleEventInfo inside = new PuzzleEventInfo("p1", 1_500L);
        inside.getTaskIdList().add("x");
        inside.getFinishedTaskIdSet().add("x");
        PuzzleEventInfo outside = new PuzzleEventInfo("p2", 3_000L);
        outside.getTaskIdList().add("y");
        outside.getFinishedTaskIdSet().add("y");
        // p3 falls in the window but its task is not finished, so it is not counted.
        PuzzleEventInfo unfinished = new PuzzleEventInfo("p3", 1_200L);
        unfinished.getTaskIdList().add("z");
        PuzzleEventInfo.Companion.getPuzzleInfoMap().put("p1", inside);
        PuzzleEventInfo.Companion.getPuzzleInfoMap().put("p2", outside);
        PuzzleEventInfo.Companion.getPuzzleInfoMap().put("p3", unfinished);
        Xmas2023Level puzzleLevel = Xmas2023Level.Companion.getLevel(2);
        assertEquals(1, puzzleLevel.getCompleteCount());
        // One finished puzzle event completes level 2, while the same data leaves level 4
        // incomplete.
        assertTrue(puzzleLevel.isComplete());
        assertFalse(Xmas2023Level.Companion.getLevel(4).isComplete());

        // A card event at 2,000 also counts, so level 3 reads 1.
        CardEventInfo card = new CardEventInfo("c1", 2_000L);
        card.getTaskIdList().add("k");
        card.getFinishedTaskIdSet().add("k");
        CardEventInfo.Companion.getCardInfoMap().put("c1", card);
        assertEquals(1, Xmas2023Level.Companion.getLevel(3).getCompleteCount());
    }
}
