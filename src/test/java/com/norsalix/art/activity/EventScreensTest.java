/*
 * Robolectric tests for the card, puzzle, badge, scratchcard and module event screens, each opened
 * with its own launch intent against a local server. serveDetail writes an event detail response
 * into the temporary folder and returns the matching EventItem; startServer routes requests to the
 * server through a system property, and stopServer clears it. Tests click views, wait with Waits
 * until the screen reacts, and then check both the views and the saved event state that each Info
 * companion returns from getEvent. The card tests also feed a purchase result to the billing view
 * model and move the main looper's clock forward to run the timed draw.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.CardEventIntentFactory;
import com.norsalix.art.Waits;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;
import com.norsalix.art.view.BadgeEventTaskView;
import com.norsalix.art.view.CardEventTaskView;
import com.norsalix.art.view.PuzzleEventTaskView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** The card, puzzle, badge and scratchcard event screens, opened with the intents the events tab builds, on event details the server stand-in gives. */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {
    /**
     * Server root; serveDetail and the module test write their responses here.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        // A new server for every test, so responses written by one test are not served to another.
        server = new LocalServer(folder.getRoot());
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Clears the property before closing the server.
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /** The event detail the server answers: seven pictures, a draw costs two items, six wallpapers. */
    private EventItem serveDetail(String id, int type) throws Exception {
        StringBuilder tasks = new StringBuilder();
        // Ids run t1 to t7, each with a preview; a comma precedes every entry after the first.
        for (int i = 1; i <= 7; i++) {
            tasks.append(i > 1 ? "," : "").append("{\"id\":\"t").append(i).append("\",\"preview\":\"https://cdn.colorbook.example/t").append(i).append(".png\"}");
        }
        File file = new File(folder.getRoot(), "api-new/v1/event/detail.json");
        file.getParentFile().mkdirs();
        // The type argument selects the event kind; these tests pass 1 for card, 2 for puzzle and
        // 3 for badge, and the resource values are sent as strings.
        Files.write(file.toPath(), ("{\"errorCode\":0,\"data\":{\"eventItem\":{\"id\":\"" + id + "\",\"type\":" + type
                + ",\"startAt\":1700000000,\"endAt\":4102444800,\"resList\":[" + tasks + "],\"resource\":{\"lotteryPropsNum\":\"2\","
                + "\"adFreePropsNum\":\"1\",\"wallpaperNum\":\"6\",\"floatButtonTextColor\":\"#FFFFFF\"}}}}").getBytes(StandardCharsets.UTF_8));
        // Same id and the same start and end as the served detail, so the screen and the saved
        // event info agree.
        return new EventItem(id, type, id, null, null, 1700000000L, 4102444800L);
    }

    private static void click(Activity activity, int id, BooleanSupplier until) throws InterruptedException {
        // Clicks and then waits on the condition without asserting it, so callers assert the
        // outcome themselves afterwards.
        activity.findViewById(id).performClick();
        Waits.until(until);
    }

    @Test
    public void cardEventShowsCardsLockedUntilDrawnAndBuysUnlockAll() throws Exception {
        EventItem item = serveDetail("card_x", 1);
        CardEventActivity activity = Robolectric.buildActivity(CardEventActivity.class,
                CardEventIntentFactory.createCardEventIntent(context, item)).setup().get();
        // Waiting on the first numbered card ensures the detail has been loaded and split among
        // the views.
        Waits.until(() -> ((CardEventTaskView) activity.findViewById(R.id.task_1)).getTaskBrief() != null);
        // The first picture is the hidden card; the others fill the numbered cards.
        assertEquals("t1", ((CardEventTaskView) activity.findViewById(R.id.task_hidden)).getTaskBrief().getId());
        // task_1 holds t2, because t1 is taken for the hidden card.
        CardEventTaskView first = activity.findViewById(R.id.task_1);
        assertEquals("t2", first.getTaskBrief().getId());
        // A card that has not been drawn starts locked.
        assertTrue(first.getLocked());

        // Tapping a locked card only shows the constellation_locked toast.
        click(activity, R.id.task_1, () -> context.getString(R.string.constellation_locked).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(context.getString(R.string.constellation_locked), ShadowToast.getTextOfLatestToast());

        CardEventInfo info = CardEventInfo.Companion.getEvent("card_x");
        // The centre draw button with no items in hand unlocks no card.
        activity.findViewById(R.id.cl_floating_button_center).performClick();
        Waits.settle(600);
        assertEquals("no draw without items", 0, info.getCardEventSaveInfo().getUnlockedTaskIdList().size());
        // The right button starts the unlock-all purchase and records the event id in
        // pendingEventId; no purchase result arrives by itself, so the card stays locked.
        activity.findViewById(R.id.ll_floating_button_right).performClick();
        Waits.settle(600);
        assertEquals("card_x", CardEventActivity.pendingEventId);
        assertTrue("the store stand-in leaves it unpaid", first.getLocked());
        // The store reports the unlock-all product bought: every card opens and the buttons go.
        activity.billingViewModel.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"productIds\":[\"1.99_unlock_card_event_pics\"],\"purchaseState\":1,"
                        + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "")));
        // A purchase update naming the unlock-all product must unlock every card and hide the
        // floating buttons; the wait covers all three because they update at different times.
        Waits.until(() -> info.isAllUnlocked() && !first.getLocked() && activity.findViewById(R.id.view_float_button).getVisibility() == View.GONE);
        assertTrue(info.isAllUnlocked());
        assertFalse(first.getLocked());
        assertEquals(View.GONE, activity.findViewById(R.id.view_float_button).getVisibility());
    }

    /** Get more: the video prompt's ad gives the event's items; the five-second draw unlocks a card, whose dialog and tap open its picture. */
    @Test
    public void cardEventVideoGivesItemsAndTimedDrawUnlocksACardToPaint() throws Exception {
        EventItem item = serveDetail("card_draw", 1);
        // The controller is kept so the test can pause and resume the screen.
        ActivityController<CardEventActivity> controller = Robolectric.buildActivity(CardEventActivity.class,
                CardEventIntentFactory.createCardEventIntent(context, item)).setup();
        CardEventActivity activity = controller.get();
        Waits.until(() -> ((CardEventTaskView) activity.findViewById(R.id.task_1)).getTaskBrief() != null);
        CardEventInfo info = CardEventInfo.Companion.getEvent("card_draw");
        // Two rounds, each opening the video dialog tagged card_event_video and clicking its first
        // child view until the dialog closes; the count of 2 checked after the loop shows one item
        // per round.
        for (int i = 0; i < 2; i++) {
            click(activity, R.id.cl_floating_button_left, () -> activity.getSupportFragmentManager().findFragmentByTag("card_event_video") != null);
            DialogFragment video = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("card_event_video");
            ((ViewGroup) video.requireView()).getChildAt(0).performClick();
            Waits.until(() -> !video.isAdded());
            assertFalse(video.isAdded());
        }
        assertEquals(2, info.getCardEventSaveInfo().getItemCount());
        ShadowChoreographer.setPaused(true); // the start button's glow runs endlessly
        // Pausing and resuming refreshes the buttons, so the centre button now shows active, with
        // enough items for a draw.
        controller.pause().resume();
        assertTrue(activity.findViewById(R.id.cl_floating_button_center).isActivated());

        // A draw left by pausing the screen unlocks nothing and keeps the items.
        activity.findViewById(R.id.cl_floating_button_center).performClick();
        // Starts a draw, then pauses the screen and runs the clock six seconds, longer than the
        // five-second draw; after resuming, no card is unlocked and both items are kept.
        Waits.settle(600);
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        controller.resume();
        assertEquals(0, info.getCardEventSaveInfo().getUnlockedTaskIdList().size());
        assertEquals(2, info.getCardEventSaveInfo().getItemCount());

        // A second draw runs with the screen resumed, which timerActive confirms.
        click(activity, R.id.cl_floating_button_center, () -> activity.timerActive);
        assertTrue(activity.timerActive);
        // The close button is ignored while the draw runs, so the screen does not finish.
        activity.findViewById(R.id.iv_close).performClick();
        Waits.settle(600);
        assertFalse("no closing during the draw", activity.isFinishing());
        // 24 ticks of 250 ms make six seconds, which outlasts the five-second draw.
        for (int i = 0; i < 24; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // the draw's 250 ms ticks
        }
        assertFalse(activity.timerActive);
        assertEquals(1, info.getCardEventSaveInfo().getUnlockedTaskIdList().size());
        // The draw cost both items, taking the count from 2 to 0.
        assertEquals("the draw paid its items", 0, info.getCardEventSaveInfo().getItemCount());
        String drawn = info.getCardEventSaveInfo().getUnlockedTaskIdList().get(0);
        // The draw opens a dialog tagged card_event_unlock whose task_id argument names the drawn
        // card.
        DialogFragment unlocked = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("card_event_unlock");
        assertEquals(drawn, unlocked.requireArguments().getString("task_id"));
        unlocked.requireView().findViewById(R.id.tv_unlock_all).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent painting = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals(drawn, painting.getStringExtra("extra_id"));
        // The -1 default shows the extra is present; the expected value is 4.
        assertEquals(4, painting.getIntExtra("extra_show_unlock_ad_on_loading", -1));

        // Pausing and resuming redraws the cards with the new unlock.
        controller.pause().resume();
        // Scans the ten card views; only the card holding the drawn picture is checked and
        // clicked.
        for (int i = 0; i < 10; i++) {
            CardEventTaskView card = activity.getTaskView(i);
            if (card.getTaskBrief() != null && drawn.equals(card.getTaskBrief().getId())) {
                assertFalse(card.getLocked());
                card.performClick();
                Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
            }
        }
        // Tapping the unlocked card opens the drawn picture, tagged as coming from card_event.
        painting = shadowOf(activity).getNextStartedActivity();
        assertEquals(drawn, painting.getStringExtra("extra_id"));
        assertEquals("card_event", painting.getStringExtra("from"));

        // Finishing the picture counts for the card event, with no puzzle event running.
        PuzzleEventInfo.Companion.getPuzzleInfoMap().clear();
        // Clearing the puzzle map first means only the card event can record the finished picture.
        BadgeEventTest.finish(context, drawn);
        Waits.until(() -> info.getFinishedTaskIdSet().contains(drawn));
        assertTrue(info.getFinishedTaskIdSet().contains(drawn));
    }

    @Test
    public void cardEventThatFailsToLoadSaysSoAndCloses() throws Exception {
        // No detail file is written for this id, so the load fails, and the screen shows the fetch
        // failure toast and finishes.
        EventItem item = new EventItem("card_missing", 1, null, null, null, null, null);
        CardEventActivity activity = Robolectric.buildActivity(CardEventActivity.class,
                CardEventIntentFactory.createCardEventIntent(context, item)).setup().get();
        // The finish comes after the failed request, hence the wait before checking the toast.
        Waits.until(activity::isFinishing);
        assertEquals(context.getString(R.string.toast_message_failed_to_fetch_picture), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void puzzleEventOpensItsFirstPictureAndKeepsPosterLocked() throws Exception {
        EventItem item = serveDetail("puzzle_x", 2);
        PuzzleEventActivity activity = Robolectric.buildActivity(PuzzleEventActivity.class,
                CardEventIntentFactory.createPuzzleEventIntent(context, item)).setup().get();
        // Waits for the first puzzle piece to be filled before checking the buttons.
        Waits.until(() -> ((PuzzleEventTaskView) activity.findViewById(R.id.puzzle_event_task_1)).getTaskBrief() != null);
        // The poster button stays disabled while the puzzle's pictures are not done.
        assertFalse(activity.findViewById(R.id.iv_button).isEnabled());
        // The first puzzle picture opens painting directly.
        click(activity, R.id.puzzle_event_task_1, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent painting = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
    }

    @Test
    public void badgeEventSharesOnlyOnceEveryPictureIsDone() throws Exception {
        EventItem item = serveDetail("badge_x", 3);
        ActivityController<BadgeEventActivity> controller = Robolectric.buildActivity(BadgeEventActivity.class,
                CardEventIntentFactory.createBadgeEventIntent(context, item)).setup();
        BadgeEventActivity activity = controller.get();
        Waits.until(() -> ((BadgeEventTaskView) activity.findViewById(R.id.badge_event_task_1)).getTaskBrief() != null);
        View share = activity.findViewById(R.id.v_share);
        // Share starts disabled while pictures are unfinished.
        assertFalse(share.isEnabled());
        click(activity, R.id.badge_event_task_1, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PaintingTaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        BadgeEventInfo info = BadgeEventInfo.Companion.getEvent("badge_x");
        // Marks every served picture done straight in the saved info; updateActionButtons is then
        // called directly to refresh the buttons from that state.
        for (String id : info.getBadgeEventSaveInfo().getTaskIdList()) {
            info.recordTaskDone(id);
        }
        activity.updateActionButtons();
        assertTrue(share.isEnabled());
        // Download is enabled together with share once every picture is done.
        assertTrue(activity.findViewById(R.id.v_download).isEnabled());
    }

    @Test
    public void scratchcardEventGetMoreCardsGoesToTheGallery() throws Exception {
        // Built with no extras and no server file, since the get-more path does not need event
        // details.
        ScratchcardEventActivity activity = Robolectric.buildActivity(ScratchcardEventActivity.class,
                new Intent(context, ScratchcardEventActivity.class)).setup().get();
        click(activity, R.id.v_get_more, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaintingTaskListActivity.class.getName(), next.getComponent().getClassName());
        // The gallery intent carries key_from scratch_card_event, and the scratchcard screen
        // finishes after starting it.
        assertEquals("scratch_card_event", next.getStringExtra("key_from"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moduleEventDetailListsTheModuleFromTheServer() throws Exception {
        File file = new File(folder.getRoot(), "api-new/v1/module/detail.json");
        file.getParentFile().mkdirs();
        // The module detail holds one group with two tasks, m1 and m2, both taskType 0.
        Files.write(file.toPath(), ("{\"errorCode\":0,\"data\":{\"group_list\":[{\"coloring_list\":[{\"id\":\"m1\",\"taskType\":0},"
                + "{\"id\":\"m2\",\"taskType\":0}]}]}}").getBytes(StandardCharsets.UTF_8));
        // The host is only built, not set up; it serves as the Context for the launcher's intent.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).get();
        // The theme is parsed from JSON with LoganSquare, so it has only an id and a title.
        com.norsalix.art.model.PaintingTaskBrief theme = com.bluelinelabs.logansquare.LoganSquare.parse(
                "{\"id\":\"theme_1\",\"title\":\"Module\"}", com.norsalix.art.model.PaintingTaskBrief.class);
        ModuleEventDetailActivity activity = Robolectric.buildActivity(ModuleEventDetailActivity.class,
                ModuleEventDetailActivity.Launcher.newIntent(host, "module_1", theme)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.task_list);
        // Waits until the list adapter exists and has rows from the served module.
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The theme id goes out as a query parameter on the first request the server receives.
        assertTrue(server.received().get(0).uri.contains("themeId=theme_1"));
    }
}
