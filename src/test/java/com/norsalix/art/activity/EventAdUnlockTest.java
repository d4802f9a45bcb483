/*
 * Robolectric tests that open the puzzle event screen and the racing event dialog against a local
 * server, click event pictures, and check which screen starts and how many rewarded ads were
 * shown. Each test writes JSON into the temporary folder at the path of the request it needs.
 * startServer then points LocalServerInterceptor at the server through a system property.
 * stopServer clears that property and turns ads back on, so a test that switches ads off does not
 * carry over into the next one. adsShown counts log lines over the whole test, and started removes
 * one launched intent per call, so a test calls it once for each launch it expects.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AdController;
import com.ixvonix.lib.CardEventIntentFactory;
import com.ixvonix.lib.FuriousRacingEventFragment;
import com.ixvonix.lib.RacingEventFragmentFactory;
import com.norsalix.art.Waits;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.FuriousRacingEventInfo;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Puzzle and racing event pictures: the first is free, later locked ones go through their ad step (with ads on). */
@RunWith(RobolectricTestRunner.class)
public class EventAdUnlockTest {
    /**
     * Root of the local server; tests write response files under it at the path of each request,
     * such as api-new/v1/event/detail.json.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Built fresh in startServer for every test and closed in stopServer.
     */
    private LocalServer server;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        server = new LocalServer(folder.getRoot());
        // Set before any screen is built, so every request a test's screens make picks up this
        // server's base URL.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Restores the ad switch first, so withAdsOffPuzzlePicturesOpenWithoutAnAd leaves the
        // ads-on setting for whichever test runs next.
        AdConfig.setAdEnabled(true);
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    private static void waitForAd(AdController ad) throws InterruptedException {
        // The assertion repeats the condition, so an ad that is still not loaded after the wait
        // fails the test with a clear message.
        Waits.until(ad::isLoaded);
        assertTrue("ad never loaded", ad.isLoaded());
    }

    /** The rewarded ads shown so far (the app's ad wrapper logs each show). */
    private static long adsShown() {
        // ShadowLog keeps every line logged during the test, so the count grows over the test: in
        // the racing test it is 1 after the paid open and is still 1 after the free reopen.
        return ShadowLog.getLogsForTag("AdmobRewardAd").stream().filter(log -> log.msg.endsWith(" showed")).count();
    }

    private static boolean unlocked(FuriousRacingEventFragment racing, String id) {
        // Elements are cast to UnlockTaskInfo and matched on taskId; an empty list or no match
        // gives false.
        for (Object info : racing.unlockTaskInfos) {
            if (id.equals(((UnlockTaskInfo) info).taskId)) {
                return true;
            }
        }
        return false;
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one launch
        // and returns null once none are left; the racing test's drain loop relies on that.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private PuzzleEventActivity openPuzzle(String id) throws Exception {
        // Builds seven resources whose ids are the event id plus 1 to 7, so "pz_ad" gives pz_ad1
        // through pz_ad7; a comma goes before every entry but the first.
        StringBuilder tasks = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            tasks.append(i > 1 ? "," : "").append("{\"id\":\"").append(id).append(i).append("\"}");
        }
        File file = new File(folder.getRoot(), "api-new/v1/event/detail.json");
        file.getParentFile().mkdirs();
        // Type 2 is the value these tests use for puzzle events, matching the EventItem below.
        Files.write(file.toPath(), ("{\"errorCode\":0,\"data\":{\"eventItem\":{\"id\":\"" + id + "\",\"type\":2,"
                + "\"startAt\":1700000000,\"endAt\":4102444800,\"resList\":[" + tasks + "]}}}").getBytes(StandardCharsets.UTF_8));
        // The EventItem carries the same id, so PuzzleEventInfo.Companion.getEvent(id) later finds
        // the state this screen saved.
        PuzzleEventActivity activity = Robolectric.buildActivity(PuzzleEventActivity.class,
                CardEventIntentFactory.createPuzzleEventIntent(context, new EventItem(id, 2, id, null, null, null, null))).setup().get();
        // taskView2 is checked for null before use, because the field may not be assigned yet when
        // polling starts; once it holds a brief, the pictures the tests click are filled.
        Waits.until(() -> activity.taskView2 != null && activity.taskView2.getTaskBrief() != null);
        return activity;
    }

    @Test
    public void puzzlePicturesAfterTheFirstGoThroughTheAdStep() throws Exception {
        PuzzleEventActivity activity = openPuzzle("pz_ad");
        // The ad must be loaded before any click, so that the second, locked picture can go
        // through its ad step.
        waitForAd(activity.adController);
        // Task 1 is the free picture: it opens painting, stores unlockFirstPic, and shows no ad.
        activity.findViewById(R.id.puzzle_event_task_1).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PaintingTaskActivity.class.getName(), started(activity));
        assertTrue(PuzzleEventInfo.Companion.getEvent("pz_ad").getPuzzleEventSaveInfo().getUnlockFirstPic());
        assertEquals("the free picture needs no ad", 0, adsShown());

        // The next locked picture waits for the ad to load, then opens.
        activity.findViewById(R.id.puzzle_event_task_2).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PaintingTaskActivity.class.getName(), started(activity));
        // The loading view shown while the locked picture waits for its ad has to be hidden again
        // once painting starts.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void finishedPieceCountsAndOpensThePuzzleGift() throws Exception {
        openPuzzle("pz_fin");
        // Finishing pz_fin1, the first id openPuzzle serves, must put it in the puzzle event's
        // finished set and show the finish fragment tagged puzzle_event_finish.
        TaskFinishedWithRecommendListActivity finish = BadgeEventTest.finish(context, "pz_fin1");
        Waits.until(() -> finish.getSupportFragmentManager().findFragmentByTag("puzzle_event_finish") != null);
        assertTrue(PuzzleEventInfo.Companion.getEvent("pz_fin").getFinishedTaskIdSet().contains("pz_fin1"));
        assertNotNull(finish.getSupportFragmentManager().findFragmentByTag("puzzle_event_finish"));
    }

    @Test
    public void withAdsOffPuzzlePicturesOpenWithoutAnAd() throws Exception {
        // Ads are switched off before the screen is built; stopServer switches them back on.
        AdConfig.setAdEnabled(false);
        PuzzleEventActivity activity = openPuzzle("pz_off");
        // The test still waits for the controller to report loaded with ads off, so the clicks run
        // in the same state as in the ads-on test.
        waitForAd(activity.adController);
        activity.findViewById(R.id.puzzle_event_task_1).performClick();
        // Two clicks in a row give two launches, so started is called twice below, once to consume
        // each.
        activity.findViewById(R.id.puzzle_event_task_2).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PaintingTaskActivity.class.getName(), started(activity));
        assertEquals(PaintingTaskActivity.class.getName(), started(activity));
        assertEquals(0, adsShown());
        // With ads off, the first-picture flag stays false, unlike the ads-on test, where the same
        // click sets it.
        assertFalse(PuzzleEventInfo.Companion.getEvent("pz_off").getPuzzleEventSaveInfo().getUnlockFirstPic());
    }

    @Test
    public void racingPictureWatchedForIsKeptUnlocked() throws Exception {
        StringBuilder tasks = new StringBuilder();
        // Seven gallery tasks, r1 to r7 with taskType 0, fill the home list's first page.
        for (int i = 1; i <= 7; i++) {
            tasks.append(i > 1 ? "," : "").append("{\"id\":\"r").append(i).append("\",\"taskType\":0}");
        }
        File page = new File(folder.getRoot(), "api-new/v1/task/page/1.json");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), ("{\"errorCode\":0,\"data\":{\"list\":[" + tasks + "]}}").getBytes(StandardCharsets.UTF_8));
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(context)).setup().get();
        // Lets the home screen finish loading its page before the dialog is shown over it.
        Waits.settle(600);
        FuriousRacingEventFragment racing = RacingEventFragmentFactory.createRacingDialog(
                new EventItem("4BDahcVw_g", 2, "Racing", null, null, 1680000000L, 4102444800L), "event");
        racing.show(home.getSupportFragmentManager(), "furious_racing_event");
        waitForAd(racing.rewardAdManager);
        Waits.until(() -> racing.racingTaskView2.getTaskBrief() != null);
        // Records the free first pick as used, so the click on task 2 below is the ad-gated case.
        FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().recordUnlockFirstPic();
        // Empties the queue of launches the home screen made while loading, so later started calls
        // see only the dialog's launches.
        while (started(home) != null) {
            // drop what the home screen started
        }

        racing.requireView().findViewById(R.id.furious_racing_task_2).performClick();
        Waits.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Exactly one rewarded ad has been shown, for the locked picture.
        assertEquals(1, adsShown());
        assertEquals(PaintingTaskActivity.class.getName(), started(home));
        // The id is read from the view after the click, so it is the picture that the ad unlocked.
        String id = racing.racingTaskView2.getTaskBrief().getId();
        // The unlock is stored and comes back to the dialog from the database.
        Waits.until(() -> unlocked(racing, id));
        assertTrue(unlocked(racing, id));

        // Once stored, the picture opens again with no ad.
        waitForAd(racing.rewardAdManager);
        racing.requireView().findViewById(R.id.furious_racing_task_2).performClick();
        Waits.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(PaintingTaskActivity.class.getName(), started(home));
        assertEquals(1, adsShown());
        // The second click started only one screen.
        assertNull(started(home));
    }
}
