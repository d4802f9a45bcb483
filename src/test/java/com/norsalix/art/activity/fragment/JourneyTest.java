/*
 * Tests the journey under Robolectric in a plain FragmentActivity: the stage strip in
 * JourneyStageView and the per-stage JourneyTaskListFragment dialog, whose pictures come from a
 * LocalServer. The Choreographer is paused, and the main looper's clock is moved on by hand
 * through shown and waitFor. waitFor polls between real-time sleeps, so the server and background
 * threads can answer. The tests check which stage is current, that a locked stage cannot be
 * chosen, that finished pictures count as stage progress, and that a picture opens after its
 * unlock ad and then directly.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AppDatabaseHolder;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.RewardAdManager;
import com.norsalix.art.Waits;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;
import com.norsalix.art.view.JourneyStageInfo;
import com.norsalix.art.view.JourneyStageItemPopView;
import com.norsalix.art.view.JourneyStageItemView;
import com.norsalix.art.view.JourneyStageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.time.Duration;

/** The journey: its five stages, a stage's pictures (from the server stand-in) and their unlock. */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest {
    private LocalServer server;
    FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        Thread clear = new Thread(() -> AppDatabaseHolder.INSTANCE.getDatabase().clearAllTables());
        clear.start();
        clear.join();
        server = new LocalServer(new File("src/test/resources/server"));
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
        // While paused, frames only run when the main looper's clock is advanced, which shown and
        // waitFor do with idleFor.
        ShadowChoreographer.setPaused(true);
        // A plain activity is enough to host both the stage view and the stage dialog.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The ad manager's statics outlive the per-test Application: videos show on this test's screen.
        RewardAdManager.attach(host);
    }

    @After
    public void tearDown() {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /** Waits for the server stand-in and the list's background work, the clock moving on meanwhile. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 15 ms of real time so other threads can answer, then moves the main
        // looper's clock on by 50 ms so posted work and frames run. After success or the deadline,
        // a final idle runs whatever is due. A condition that is still false at the deadline is
        // not reported here; callers assert afterwards.
        for (long end = Waits.deadline(); !condition.getAsBoolean() && Waits.before(end); ) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JourneyTaskListFragment shown(FragmentActivity host, JourneyStageInfo stage) {
        // The dialog is built by the factory and shown under its TAG. Advancing 100 ms lets the
        // transaction commit and the dialog's view be created before it is returned.
        JourneyTaskListFragment dialog = JourneyTaskListFragment.Factory.create(stage);
        dialog.show(host.getSupportFragmentManager(), JourneyTaskListFragment.TAG);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return dialog;
    }

    /**
     * Null tasks from the adapter are skipped, so only ids are collected, in adapter order.
     */
    static List<String> ids(JourneyTaskListFragment dialog) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < dialog.taskAdapter.getItemCount(); i++) {
            PaintingTaskBrief task = dialog.taskAdapter.getTask(i);
            if (task != null) ids.add(task.getId());
        }
        return ids;
    }

    @Test
    public void stagesShowTheCurrentOneAndAStageOpensItsPictures() throws Exception {
        // Progress 6 is saved for stage 1 before the view reads it. The assertions then expect
        // stage 1 to be behind the player and stage 2 to be current.
        JourneyStageInfo.Companion.findByStage(1).saveProgress(host, 6);
        JourneyStageView journey = new JourneyStageView(host, null);
        host.setContentView(journey);
        journey.refresh();
        JourneyStageItemView first = (JourneyStageItemView) journey.stageItems.get(0);
        JourneyStageItemView second = (JourneyStageItemView) journey.stageItems.get(1);
        assertEquals("Stage 1", first.stageTitle.getText().toString());
        assertEquals("the finished stage is behind the player", View.GONE, first.selectAnimation.getVisibility());
        assertEquals("the next stage is the current one", View.VISIBLE, second.selectAnimation.getVisibility());
        // The pop item beside the current stage is shown, and the one after it is hidden.
        assertEquals(View.VISIBLE, ((JourneyStageItemPopView) journey.popItems.get(1)).getVisibility());
        assertEquals(View.GONE, ((JourneyStageItemPopView) journey.popItems.get(2)).getVisibility());

        List<JourneyStageInfo> selected = new ArrayList<>();
        // Each stage the view hands to its listener is collected, so a click's choice can be read
        // back.
        journey.setListener(selected::add);
        second.performClick();
        assertEquals(2, selected.get(0).stage);

        // Opening the chosen stage's dialog fetches its pictures from the server; the title and
        // the three ids come from stage 2.
        JourneyTaskListFragment stage = shown(host, selected.get(0));
        waitFor(() -> !ids(stage).isEmpty());
        assertEquals("Stage 2", stage.titleView.getText().toString());
        assertEquals(List.of("free-1", "diamond-1", "free-2"), ids(stage));
    }

    @Test
    public void aStageBeforeItsStartDayIsLockedAndCannotBeChosen() {
        // The five built-in stages are saved first, because setStages replaces shared static
        // state. The finally block puts them back for later tests.
        List<JourneyStageInfo> journey = new ArrayList<>();
        for (int stage = 1; stage <= 5; stage++) journey.add(JourneyStageInfo.Companion.findByStage(stage));
        // The list becomes stage 1 plus a second stage built from explicit fields.
        JourneyStageInfo.Companion.setStages(List.of(journey.get(0),
                new JourneyStageInfo(2, "journey_stage_2", "Later", "d", null, null, "Later", "2999-01-01")));
        try {
            JourneyStageView view = new JourneyStageView(host, null);
            host.setContentView(view);
            view.refresh();
            List<JourneyStageInfo> selected = new ArrayList<>();
            view.setListener(selected::add);
            JourneyStageItemView later = (JourneyStageItemView) view.stageItems.get(1);
            // The second stage's lock icon shows.
            assertEquals(View.VISIBLE, later.lockIcon.getVisibility());
            later.performClick();
            ((JourneyStageItemPopView) view.popItems.get(1)).performClick();
            // Neither a click on the locked stage item nor one on its pop item reaches the
            // listener.
            assertTrue("a locked stage was chosen", selected.isEmpty());
            ((JourneyStageItemView) view.stageItems.get(0)).performClick();
            // The unlocked first stage is still chosen normally, which shows the listener is
            // wired.
            assertEquals(1, selected.get(0).stage);
        } finally {
            JourneyStageInfo.Companion.setStages(journey);
        }
    }

    @Test
    public void finishedPicturesAreTheStageProgress() throws Exception {
        // free-2 is recorded as Done on a worker thread, and joined, before the dialog lists the
        // stage.
        Thread save = new Thread(() -> PaintingTaskRepository.updateExecuteStatus("free-2", "", ExecuteStatus.Done, 3, 1000L));
        save.start();
        save.join();
        JourneyStageInfo first = JourneyStageInfo.Companion.findByStage(1);
        // Progress is reset to 0, so the 1 read afterwards comes from the dialog counting finished
        // pictures: of the three listed, only free-2 is done.
        first.saveProgress(host, 0);
        JourneyTaskListFragment stage = shown(host, first);
        // Progress is only checked once all three pictures have loaded.
        waitFor(() -> ids(stage).size() == 3);
        assertEquals(1, first.getProgress(host));
    }

    @Test
    public void aPictureOpensAfterItsUnlockAdThenDirectly() throws Exception {
        JourneyTaskListFragment stage = shown(host, JourneyStageInfo.Companion.findByStage(1));
        waitFor(() -> !ids(stage).isEmpty());
        RecyclerView grid = stage.taskList;
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first card either starts the picture, when an ad was ready, or shows the
        // unlock dialog.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null
                || host.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock") != null);
        // Up to five rounds. Each picks item 0 of the unlock dialog, which loads and then plays
        // the ad, and waits for a start. If no start follows, the dialog is looked up again.
        for (int i = 0; i < 5 && shadowOf(host).peekNextStartedActivity() == null; i++) {
            // No ad was ready at the tap: the unlock dialog offers one; watching loads it, then plays it.
            WatchAdDialog offer = (WatchAdDialog) host.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock");
            // Each round needs the unlock dialog to be present.
            assertNotNull("neither an ad nor the unlock dialog", offer);
            ListView items = ((AlertDialog) offer.getDialog()).getListView();
            // The real child view is passed, and the list's item-click listener handles the
            // choice.
            items.performItemClick(items.getChildAt(0), 0, 0);
            waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        }
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("the picture did not open", started);
        assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("free-1", started.getStringExtra("extra_id"));
        // The start carries the "journey" origin and stage 1.
        assertEquals("journey", started.getStringExtra("from"));
        assertEquals(1, started.getIntExtra("extra_journey_stage", 0));
        // free-1 is now in the shown-enter-ad set.
        assertTrue(PrefUtils.getStringSet(host, "prefTaskIdSetShownEnterAd").contains("free-1"));

        // This second tap must start the picture with no unlock dialog.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // idle() runs everything already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock"));
        assertEquals("free-1", shadowOf(host).getNextStartedActivity().getStringExtra("extra_id"));
    }
}
