/*
 * Tests CardEventInfo and PuzzleEventInfo, the per-event progress objects keyed by an event id
 * with an optional start in epoch seconds. Progress is stored by id, so a new instance with the
 * same id reads back what an earlier one recorded; that is why each test uses its own id. Live
 * data updates are posted, so the test idles the main looper before reading them.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Card and puzzle event progress: lottery cost, unlock-all, the poster rule, and saved progress. */
@RunWith(RobolectricTestRunner.class)
public class EventProgressTest {

    @Test
    public void lotteryUnlockPaysItemsOnceAndProgressSurvivesANewInstance() {
        CardEventInfo info = new CardEventInfo("card1", null);
        // Each unlock costs 3 items, and 5 are on hand.
        info.setLotteryPropsNum(3);
        info.updateTaskIdList(new ArrayList<>(Arrays.asList("a", "b")));
        info.addItem(5);

        info.recordTaskUnlocked("a");
        // The repeat unlock of "a" is not charged again, so 5 − 3 = 2 remain.
        info.recordTaskUnlocked("a");
        assertEquals(2, info.getCardEventSaveInfo().getItemCount());
        assertFalse(info.isAllUnlocked());

        info.recordTaskUnlocked("b");
        // Unlocking "b" costs 3 with only 2 left, and the count stops at 0.
        assertEquals("the count never goes below zero", 0, info.getCardEventSaveInfo().getItemCount());
        assertTrue(info.isAllUnlocked());
        assertFalse("an event whose cards are all unlocked collects nothing", info.isEnableCollecting());

        // A fresh instance with the same id gets the unlocked list back from saved progress.
        CardEventInfo reloaded = new CardEventInfo("card1", null);
        assertEquals(Arrays.asList("a", "b"), reloaded.getCardEventSaveInfo().getUnlockedTaskIdList());
        assertTrue(reloaded.isAllUnlocked());
    }

    @Test
    public void unlockAllUnlocksEveryCardAndTellsTheObservers() {
        CardEventInfo info = new CardEventInfo("card2", null);
        assertFalse("nothing to unlock before the tasks are known", info.isAllUnlocked());
        info.updateTaskIdList(new ArrayList<>(Arrays.asList("x", "y", "z")));

        info.unlockAll();
        // Idling runs the posted live data update so its value can be read.
        ShadowLooper.idleMainLooper();

        assertTrue(info.isAllUnlocked());
        assertEquals(Boolean.TRUE, info.getPurchaseLiveData().getValue());
    }

    @Test
    public void puzzleIsFinishedWhenEveryPieceButThePosterIsDone() {
        PuzzleEventInfo info = new PuzzleEventInfo("puzzle1", null);
        // The poster task is left out of the finished check.
        info.setPosterId("poster");
        assertFalse("finishAll needs the task list", info.finishAll());
        info.updateTaskIdList(new ArrayList<>(Arrays.asList("p1", "p2", "poster")));

        info.recordTaskDone("p1");
        assertFalse(info.isFinishedAllTasks());
        info.recordTaskDone("p2");
        // Finishing p1 and p2 is enough; "poster" itself is never recorded.
        assertTrue(info.isFinishedAllTasks());
    }

    @Test
    public void eventWindowIsInEpochSecondsWithOpenEnds() {
        // Epoch seconds, the unit of both the constructor's start and setEndAt.
        long now = System.currentTimeMillis() / 1000;
        CardEventInfo running = new CardEventInfo("card3", now - 10);
        running.setEndAt(now + 10);
        CardEventInfo over = new CardEventInfo("card4", now - 20);
        over.setEndAt(now - 10);
        // A null start with no end counts as always running.
        CardEventInfo open = new CardEventInfo("card5", null);

        assertTrue(running.isInInterval());
        assertFalse(over.isInInterval());
        assertTrue(open.isInInterval());
    }
}
