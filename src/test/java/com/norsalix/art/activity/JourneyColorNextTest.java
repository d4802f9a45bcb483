/*
 * Tests JourneyColorNextActivity, which picks the next unfinished picture of a journey stage after
 * the one named in EXTRA_LAST_TASK_ID. setUp empties the app database on a background thread and
 * starts a LocalServer, whose URL goes in the interceptor property. Each test sets the stage's
 * progress through JourneyStageInfo.saveProgress. waitFor alternates real sleeps with main-looper
 * time, so both background loading and posted callbacks move forward. One test follows the button
 * to the PaintingTaskActivity it starts; the other checks the wrap to the first picture and that a
 * completed stage finishes in onCreate.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.AppDatabaseHolder;
import com.norsalix.art.Waits;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;
import com.norsalix.art.view.JourneyStageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The journey's "colour next" screen: the stage's next unfinished picture, opened after a rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class JourneyColorNextTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The tables are cleared on their own thread because the database is not used on the main
        // thread, and join blocks until the clear has finished. Without this, rows from an earlier
        // test would remain.
        Thread clear = new Thread(() -> AppDatabaseHolder.INSTANCE.getDatabase().clearAllTables());
        clear.start();
        clear.join();
        server = new LocalServer(new File("src/test/resources/server"));
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass sleeps 15 ms of real time and advances the looper 50 ms. The loop ends when
        // the condition holds or the Waits deadline passes. The final idle runs whatever the last
        // step posted; on timeout, the assertions that follow report the failure.
        for (long end = Waits.deadline(); !condition.getAsBoolean() && Waits.before(end); ) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JourneyColorNextActivity open(String lastTaskId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), JourneyColorNextActivity.class)
                .putExtra("extra_journey_stage", 1).putExtra("EXTRA_LAST_TASK_ID", lastTaskId);
        return Robolectric.buildActivity(JourneyColorNextActivity.class, intent).setup().get();
    }

    @Test
    public void theNextPictureOfTheStageOpensAfterTheAd() throws Exception {
        // With progress 1 saved for stage 1 and free-1 as the last task, the expected next picture
        // is "diamond-1".
        JourneyStageInfo.Companion.findByStage(1).saveProgress(ApplicationProvider.getApplicationContext(), 1);
        JourneyColorNextActivity next = open("free-1");
        // The button becomes enabled only once the rewarded ad is ready, and lastTaskId is then
        // replaced by the chosen picture.
        waitFor(() -> next.tvColorNext.isEnabled() && next.lastTaskId != null);
        assertEquals("the picture after the last one", "diamond-1", next.lastTaskId);
        assertTrue("the button waits for the rewarded ad", next.tvColorNext.isEnabled());

        next.tvColorNext.performClick();
        waitFor(() -> shadowOf(next).peekNextStartedActivity() != null);
        Intent started = shadowOf(next).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("diamond-1", started.getStringExtra("extra_id"));
        assertEquals("journey", started.getStringExtra("from"));
        assertEquals(1, started.getIntExtra("extra_journey_stage", 0));
        // After starting the painting, this screen finishes.
        assertTrue(next.isFinishing());
    }

    @Test
    public void theLastPictureWrapsToTheFirstUnfinishedAndAFinishedStageCloses() throws Exception {
        // free-2 is the last picture of the stage and no progress has been saved, so the choice
        // wraps to free-1.
        JourneyColorNextActivity next = open("free-2");
        waitFor(() -> next.lastTaskId != null || next.isFinishing());
        assertEquals("free-1", next.lastTaskId);

        // Progress 6 for stage 1 is the value this test uses for a finished stage.
        JourneyStageInfo.Companion.findByStage(1).saveProgress(ApplicationProvider.getApplicationContext(), 6);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), JourneyColorNextActivity.class)
                .putExtra("extra_journey_stage", 1).putExtra("EXTRA_LAST_TASK_ID", "free-1");
        // A screen that finishes in onCreate goes no further (no start, no resume).
        assertTrue("a finished stage has no next picture",
                Robolectric.buildActivity(JourneyColorNextActivity.class, intent).create().get().isFinishing());
    }
}
