/*
 * Robolectric tests that open the racing, constellations and princess event dialogs over the home
 * activity, with LocalServerInterceptor.PROPERTY pointing at a LocalServer that serves one task
 * page of seven pictures from a temporary folder. The princess test walks its dialog through each
 * state. While running, it shows pictures and its gallery button. Once ended, it refuses a draw
 * without hearts, offers a video that adds hearts, runs a timed draw that spends them and unlocks
 * one picture, opens that picture from the unlock offer and from its tile, and unlocks all on a
 * purchase. setUp must write the page before the server starts and set the property before the
 * activity is built; stopServer undoes both.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.Waits;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/** The furious-racing and constellations event dialogs on the pictures the server stand-in lists for their category. */
@RunWith(RobolectricTestRunner.class)
public class EventDialogsTest {
    /**
     * A fresh folder for each test, deleted by the rule afterwards, so page files never leak
     * between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Seven entries with ids e1 to e7, each with taskType 0 and a preview URL. A comma goes
        // before every entry but the first, so the list is valid JSON.
        StringBuilder tasks = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            tasks.append(i > 1 ? "," : "").append("{\"id\":\"e").append(i).append("\",\"taskType\":0,\"preview\":\"https://cdn.colorbook.example/e").append(i).append(".png\"}");
        }
        // The file sits at the request path under the folder root, so its parent directories must
        // exist before the write.
        File page = new File(folder.getRoot(), "api-new/v1/task/page/1.json");
        page.getParentFile().mkdirs();
        // Wraps the list in an envelope with errorCode 0 and data.list.
        Files.write(page.toPath(), ("{\"errorCode\":0,\"data\":{\"list\":[" + tasks + "]}}").getBytes(StandardCharsets.UTF_8));
        server = new LocalServer(folder.getRoot());
        // Set before the activity is built, so anything it loads during setup already sees the
        // server's base URL.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
        Context context = ApplicationProvider.getApplicationContext();
        activity = Robolectric.buildActivity(PaintingTaskListActivity.class, PaintingTaskListActivity.createIntent(context)).setup().get();
        // Runs the work posted to the main looper while the activity was set up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        // Cleared so later tests in the same JVM do not inherit a URL for a closed server.
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /** The rewarded ads shown so far (the app's ad wrapper logs each show). */
    private static long rewardedAdsShown() {
        // Counts log lines under that tag that end in " showed". The log keeps growing for the
        // whole test, so callers compare counts before and after an action.
        return ShadowLog.getLogsForTag("AdmobRewardAd").stream().filter(log -> log.msg.endsWith(" showed")).count();
    }

    /**
     * show commits the fragment transaction without waiting for it, so this waits until the
     * dialog's view exists before returning it with its own type.
     */
    private <T extends DialogFragment> T show(T dialog, String tag) throws InterruptedException {
        dialog.show(activity.getSupportFragmentManager(), tag);
        Waits.until(() -> dialog.getView() != null);
        return dialog;
    }

    @Test
    public void racingAndConstellationsEventsOpenOnTheirPictures() throws Exception {
        // The two events share the same start and end values, and both dialogs stay open together;
        // each only needs a created view.
        FuriousRacingEventFragment racing = show(RacingEventFragmentFactory.createRacingDialog(
                new EventItem("4BDahcVw_g", 2, "Racing", null, null, 1680000000L, 1690000000L), "event"), "furious_racing_event");
        assertNotNull(racing.requireView());
        ConstellationsFragment constellations = show(ConstellationsEventFragmentFactory.newInstance(
                new EventItem("G23Y4ePCef", 2, "Constellations", null, null, 1680000000L, 1690000000L), "event"), "constellations");
        assertNotNull(constellations.requireView());
    }

    /** Running, the princess event shows its pictures and "get hearts" goes to the gallery; ended, it offers the video, whose hearts pay a five-second draw. */
    @Test
    public void princessEventShowsPicturesAndEndedEventsVideoPaysADraw() throws Exception {
        // This end value is larger than any other used here, so the event is still running.
        PrincessEventDialogFragment princess = show(PrincessEventFragmentFactory.createPrincessDialog(
                new EventItem("5iKwYwQcOQ", 2, "Princess", null, null, 1680000000L, 4102444800L), "event"), "princess_event");
        PrincessEventTaskView first = princess.requireView().findViewById(R.id.princess_task_1);
        Waits.until(() -> first.getTaskBrief() != null);
        // e2, the second of the seven pictures written in setUp, fills the first slot and starts
        // locked.
        assertEquals("e2", first.getTaskBrief().getId());
        assertTrue(first.locked);
        // While running, the left button starts the gallery with key_from princess_event and the
        // dialog removes itself.
        princess.requireView().findViewById(R.id.cl_floating_button_left).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaintingTaskListActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("princess_event", gallery.getStringExtra("key_from"));
        assertFalse(princess.isAdded());

        // Hearts and unlocked ids are snapshotted here, because later checks are relative to these
        // values rather than fixed numbers.
        PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
        int hearts = info.getHeartCount();
        int unlocked = info.getUnlockedTaskIdList().size();
        // This window ends (1650000000) before the running one's start (1680000000), so the
        // reopened dialog is in its ended state.
        princess = show(PrincessEventFragmentFactory.createPrincessDialog(
                new EventItem("5iKwYwQcOQ", 2, "Princess", null, null, 1600000000L, 1650000000L), "event"), "princess_event");
        // princess is reassigned, so lambdas need this effectively final copy.
        PrincessEventDialogFragment ended = princess;
        Waits.until(() -> ended.taskView1.getTaskBrief() != null);
        princess.requireView().findViewById(R.id.cl_floating_button_center).performClick();
        assertEquals("no draw without hearts", activity.getString(R.string.princess_event_unlock_not_enough), ShadowToast.getTextOfLatestToast());
        assertFalse(princess.isAnimating);
        // In the ended state the same button opens the video guide as a child fragment instead of
        // starting an activity.
        princess.requireView().findViewById(R.id.cl_floating_button_left).performClick();
        Waits.until(() -> ended.getChildFragmentManager().findFragmentByTag("princess_event_guide") != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        DialogFragment video = (DialogFragment) princess.getChildFragmentManager().findFragmentByTag("princess_event_guide");
        video.requireView().findViewById(R.id.cl_get_hearts).performClick();
        Waits.until(() -> !video.isAdded());
        // The video pays exactly one draw's worth of hearts.
        assertEquals(hearts + PrincessEventInfo.HEARTS_PER_DRAW, info.getHeartCount());
        assertFalse(video.isAdded());

        ShadowChoreographer.setPaused(true); // the start button's pulse runs endlessly
        princess.requireView().findViewById(R.id.cl_floating_button_center).performClick();
        assertTrue(princess.isAnimating);
        // 24 ticks of 250 ms make 6 s, which covers the five-second draw with one second to spare.
        for (int i = 0; i < 24; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // the draw's 250 ms ticks
        }
        // The draw spent the hearts the video added, and appended one new id.
        assertEquals(hearts, info.getHeartCount());
        assertEquals(unlocked + 1, info.getUnlockedTaskIdList().size());
        DialogFragment unlock = (DialogFragment) princess.getChildFragmentManager().findFragmentByTag("princess_event_unlock");
        // The new id sits at index unlocked, the list's size before the draw.
        String drawn = info.getUnlockedTaskIdList().get(unlocked);
        assertEquals(drawn, unlock.requireArguments().getString("task_id"));

        // The offer's reward button plays the unlock ad, which opens the drawn picture; so does a tap on
        // the picture after its rewarded ad; buying unlocks the rest.
        long ads = rewardedAdsShown();
        unlock.requireView().findViewById(R.id.tv_unlock_all).performClick();
        // Waits for both effects: the offer is dismissed and the picture's activity has started.
        Waits.until(() -> !unlock.isAdded() && shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(unlock.isAdded());
        assertEquals("the unlock ad played", ads + 1, rewardedAdsShown());
        assertEquals(drawn, shadowOf(activity).getNextStartedActivity().getStringExtra("extra_id"));
        // The drawn picture's slot is not known in advance, so the seven task views are searched
        // by id.
        for (int i = 0; i < 7; i++) {
            PrincessEventTaskView view = princess.getTaskViewAt(i);
            if (drawn.equals(view.getTaskBrief().getId())) {
                view.performClick();
                Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
            }
        }
        Intent painting = shadowOf(activity).getNextStartedActivity();
        assertEquals(drawn, painting.getStringExtra("extra_id"));
        assertEquals("princess_event", painting.getStringExtra("from"));
        // The right button starts a purchase. No store answers, so after 800 ms nothing is
        // unlocked yet.
        princess.requireView().findViewById(R.id.ll_floating_button_right).performClick();
        Waits.settle(800);
        assertFalse("the store stand-in leaves it unpaid", info.isAllUnlocked());
        // Delivering a paid all-pictures purchase straight to the dialog's billing model unlocks
        // everything, including the second tile.
        princess.billingViewModel.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"productIds\":[\"1.99_unlock_event_pics\"],\"purchaseState\":1,"
                        + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "")));
        assertTrue(info.isAllUnlocked());
        assertFalse(princess.getTaskViewAt(1).locked);
    }
}
