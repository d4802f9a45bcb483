/*
 * Drives the gallery page of the home screen under Robolectric against a LocalServer that serves
 * files from src/test/resources/server. The tests cover page-by-page loading, opening a free
 * picture, diamond unlocks, ad and ticket unlocks, the long-press preview and a finished picture's
 * detail. Before each test the database is emptied and LocalServerInterceptor is pointed at the
 * server through a system property. openGallery must run before any helper that reads home or
 * page. The tap, lockOf and choose helpers act the way a user would and then poll with Waits.until
 * for the outcome.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import android.content.DialogInterface;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AppDatabaseHolder;
import com.ixvonix.lib.PaintingTaskAdapter;
import com.norsalix.art.Waits;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The gallery tab of the home screen, fed by the server stand-in with src/test/resources/server
 * (pages 1 and 2 of the gallery, then no page 3; demo_1 is the picture whose content the painting screen's
 * tests serve).
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private LocalServer server;
    /**
     * Set by openGallery. The instance helpers started, lockOf and assertOpened read these fields,
     * so openGallery has to run first.
     */
    PaintingTaskListActivity home;
    PaintingTaskListFragment page;

    @Before
    public void startServer() throws Exception {
        // The database outlives a test in this process: each test starts with none of the last one's rows.
        Thread clear = new Thread(() -> AppDatabaseHolder.INSTANCE.getDatabase().clearAllTables());
        // The clearing runs on its own thread and is joined, so it has finished before the
        // activity reads the database.
        clear.start();
        clear.join();
        server = new LocalServer(new File("src/test/resources/server"));
        // The interceptor reads this property to send the app's requests to the local server.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // The property is cleared before the server closes, so no later test is routed to a closed
        // server.
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /** Starts the home screen the way the app's own intent does and waits for the gallery's first page. */
    void openGallery() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        home = Robolectric.buildActivity(PaintingTaskListActivity.class, PaintingTaskListActivity.createIntent(app))
                .setup().get();
        // The gallery fragment may not exist right after setup, so this polls for it. The next
        // wait ends when the first page's free-1 card is in the adapter.
        Waits.until(() -> findPage(home) != null);
        page = findPage(home);
        assertNotNull("no gallery page on the home screen", page);
        Waits.until(() -> page.mPaintingTaskAdapter.indexOfTask("free-1") >= 0);
    }

    /**
     * Searches the activity's top-level fragments and one level of their children, and returns the
     * first PaintingTaskListFragment found. Returns null if none is found; deeper nesting is not
     * searched.
     */
    static PaintingTaskListFragment findPage(FragmentActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PaintingTaskListFragment) {
                return (PaintingTaskListFragment) tab;
            }
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof PaintingTaskListFragment) {
                    return (PaintingTaskListFragment) child;
                }
            }
        }
        return null;
    }

    /** Taps the card of a task as the user would, and waits for the tap's outcome. */
    static void tap(PaintingTaskListFragment page, String id, BooleanSupplier outcome) throws InterruptedException {
        // Fails at once if the id is not in the adapter. It scrolls first because
        // findViewHolderForAdapterPosition returns null for positions that are not laid out. The
        // click then goes through the card's own listener.
        RecyclerView list = page.getRecyclerView();
        int position = page.mPaintingTaskAdapter.indexOfTask(id);
        assertTrue(id + " is not listed", position >= 0);
        list.scrollToPosition(position);
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Waits.until(outcome);
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so a later getNextStartedActivity in the
     * same test still finds it.
     */
    boolean started() {
        return shadowOf(home).peekNextStartedActivity() != null;
    }

    /**
     * Returns the visibility of the card's lock view. It does not scroll, so it relies on the card
     * already being within the laid-out range.
     */
    int lockOf(String id) throws InterruptedException {
        RecyclerView list = page.getRecyclerView();
        int position = page.mPaintingTaskAdapter.indexOfTask(id);
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((PaintingTaskAdapter.TaskHolder) list.findViewHolderForAdapterPosition(position)).getLock().getVisibility();
    }

    static List<String> ids(PaintingTaskListFragment page) {
        List<String> ids = new ArrayList<>();
        // getTask entries that are null are skipped, so the result holds only task ids, in adapter
        // order.
        for (int i = 0; i < page.mPaintingTaskAdapter.getItemCount(); i++) {
            if (page.mPaintingTaskAdapter.getTask(i) != null) {
                ids.add(page.mPaintingTaskAdapter.getTask(i).getId());
            }
        }
        return ids;
    }

    @Test
    public void galleryLoadsPageByPageAndOpensAFreePicture() throws Exception {
        openGallery();
        // Page 3 is asked for on the network thread once page 2 is shown.
        Waits.until(() -> page.mPaintingTaskAdapter.indexOfTask("demo_1") >= 0
                && server.received().stream().anyMatch(r -> r.uri.contains("/task/page/3")));

        // Page 2 follows page 1 as the list is shown; page 3 is missing, which ends the list.
        assertEquals(List.of("free-1", "diamond-1", "free-2", "free-3", "demo_1"), ids(page));
        // Keeps only the path of each page request by cutting at the first '?'. For example,
        // /api-new/v1/task/page/2?x=y becomes /api-new/v1/task/page/2.
        List<String> asked = new ArrayList<>();
        for (LocalServer.Received r : server.received()) {
            if (r.uri.contains("/task/page/")) {
                asked.add(r.uri.substring(0, r.uri.indexOf('?')));
            }
        }
        // Page 1 must be the first page request. For pages 2 and 3 only their presence is checked.
        assertEquals("/api-new/v1/task/page/1", asked.get(0));
        assertTrue(asked.contains("/api-new/v1/task/page/2"));
        assertTrue(asked.contains("/api-new/v1/task/page/3"));

        // The tap waits until some activity start is queued. The intent is then checked for the
        // painting screen, the task id and the "gallery" origin.
        tap(page, "free-1", this::started);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("a free picture did not open", started);
        assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("free-1", started.getStringExtra("extra_id"));
        assertEquals("gallery", started.getStringExtra("from"));
    }

    @Test
    public void diamondsUnlockAPricedPictureOnlyWhenEnough() throws Exception {
        openGallery();
        FragmentManager fm = home.getSupportFragmentManager();
        // The priced card shows its lock and the free card hides it, before any diamonds are
        // added.
        assertEquals(View.VISIBLE, lockOf("diamond-1"));
        assertEquals(View.GONE, lockOf("free-1"));
        // Too few diamonds: the store is offered with a toast, nothing is spent or opened.
        tap(page, "diamond-1", () -> fm.findFragmentByTag("promotion_store_dialog") != null);
        assertNull(fm.findFragmentByTag("diamond_confirm"));
        assertNotNull(fm.findFragmentByTag("promotion_store_dialog"));
        assertEquals(home.getString(R.string.diamond_insufficient), ShadowToast.getTextOfLatestToast());
        ((DialogFragment) fm.findFragmentByTag("promotion_store_dialog")).dismissNow();

        // After the store dialog has been dismissed, 30 diamonds are added so the same tap now
        // reaches the price confirmation instead of the store.
        page.diamondViewModel.addDiamonds(30);
        tap(page, "diamond-1", () -> fm.findFragmentByTag("diamond_confirm") != null);
        DialogFragment confirm = (DialogFragment) fm.findFragmentByTag("diamond_confirm");
        assertNotNull("no price confirmation", confirm);
        // Showing the confirmation alone must not start the picture.
        assertNull(shadowOf(home).getNextStartedActivity());
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The unlock is recorded asynchronously after the positive button, so this polls until the
        // page lists it.
        Waits.until(() -> !page.getUnlockTaskInfos().isEmpty());

        // The price is spent once and the unlock is recorded; the next tap opens the picture.
        assertTrue(page.diamondViewModel.canAfford(10));
        // canAfford(10) true and canAfford(11) false pin the balance at exactly 10 after the
        // single payment.
        assertFalse(page.diamondViewModel.canAfford(11));
        assertEquals("diamond-1", page.getUnlockTaskInfos().get(0).taskId);
        assertEquals(View.GONE, lockOf("diamond-1"));
        // Once unlocked, the tap must start the picture directly. A confirm fragment that is still
        // found by tag while being removed does not count, so only an added one fails the check.
        tap(page, "diamond-1", this::started);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("diamond-1", started.getStringExtra("extra_id"));
        Fragment askedAgain = fm.findFragmentByTag("diamond_confirm");
        assertTrue("an unlocked picture asked for its price again", askedAgain == null || !askedAgain.isAdded());
    }

    /** free-2 was started before: its painting state is in the database, so the listing marks it in progress. */
    static void startFree2() throws InterruptedException {
        saveState("free-2", ExecuteState.STATUS_PROCESSING);
    }

    /**
     * Writes an ExecuteState row on a worker thread and joins it, so the row exists before the
     * gallery lists. Call it before openGallery for the listing to reflect the state.
     */
    static void saveState(String id, String status) throws InterruptedException {
        Thread writer = new Thread(() -> AppDatabaseHolder.INSTANCE.getDatabase().taskStateDao()
                .save(new ExecuteState(id, status, 1, 5L)));
        writer.start();
        writer.join();
    }

    /**
     * Clicks the dialog's list item at position item, passing a null view and an id equal to the
     * position, then waits for outcome.
     */
    static void choose(DialogFragment dialog, int item, BooleanSupplier outcome) throws InterruptedException {
        ListView items = ((AlertDialog) dialog.getDialog()).getListView();
        items.performItemClick(null, item, item);
        Waits.until(outcome);
    }

    /**
     * Takes the next started intent off the queue, so each call checks one start.
     */
    void assertOpened(String id) {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(id + " did not open", started);
        assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("extra_id"));
    }

    @Test
    public void startedPictureUnlocksByRewardedAd() throws Exception {
        startFree2();
        openGallery();
        tap(page, "free-2", this::started);

        // No ticket held and an ad ready: the ad plays at once, its reward records the unlock and its close opens the picture.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(WatchAdDialog.TAG));
        // The unlock is recorded asynchronously once the ad's reward arrives.
        Waits.until(() -> !page.getUnlockTaskInfos().isEmpty());
        assertEquals("free-2", page.getUnlockTaskInfos().get(0).taskId);
        assertOpened("free-2");
        // The ad-loading view must not be left showing after the picture opens.
        assertFalse(page.getLoadingAdView().getVisibility() == View.VISIBLE);
    }

    @Test
    public void startedPictureUnlocksWithAnAdTicket() throws Exception {
        startFree2();
        openGallery();
        // With one ticket held, the tap shows WatchAdDialog instead of playing an ad straight
        // away.
        page.adTicketViewModel.addTickets(1);
        tap(page, "free-2", () -> home.getSupportFragmentManager().findFragmentByTag(WatchAdDialog.TAG) != null);
        DialogFragment offer = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(WatchAdDialog.TAG);
        assertNotNull("a ticket holder is asked how to unlock", offer);
        assertNull(shadowOf(home).getNextStartedActivity());

        // Item 1 spends the ticket. The wait ends only when the picture has started and the ticket
        // is gone.
        choose(offer, 1, () -> started() && !page.adTicketViewModel.hasTicket());
        assertFalse(page.adTicketViewModel.hasTicket());
        assertOpened("free-2");
        Waits.until(() -> !page.getUnlockTaskInfos().isEmpty());
        assertEquals("free-2", page.getUnlockTaskInfos().get(0).taskId);
        // A spent ticket counts as the picture's ad: the next tap opens it with no offer.
        tap(page, "free-2", this::started);
        assertOpened("free-2");
    }

    @Test
    public void unlockOfferLeadsToStoreAndUnlockAll() throws Exception {
        startFree2();
        openGallery();
        page.adTicketViewModel.addTickets(1);
        FragmentManager fm = home.getSupportFragmentManager();
        tap(page, "free-2", () -> fm.findFragmentByTag(WatchAdDialog.TAG) != null);
        DialogFragment offer = (DialogFragment) fm.findFragmentByTag(WatchAdDialog.TAG);

        // Item 2 opens the store. The offer dialog stays usable after that, so item 3 is chosen on
        // the same dialog next.
        choose(offer, 2, () -> fm.findFragmentByTag("promotion_store_dialog") != null);
        assertNotNull(fm.findFragmentByTag("promotion_store_dialog"));
        choose(offer, 3, this::started);
        // Item 3 starts ChristmasPromotionActivity for a result, which is why the for-result queue
        // is read here.
        ShadowActivity.IntentForResult unlockAll = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("unlock-all did not open", unlockAll);
        assertEquals(ChristmasPromotionActivity.class.getName(), unlockAll.intent.getComponent().getClassName());
        // While the unlock-all screen is open, the page keeps free-2 as its pending brief.
        assertEquals("free-2", page.getPendingBrief().getId());
        // Nothing was spent or unlocked.
        assertTrue(page.adTicketViewModel.hasTicket());
        assertTrue(page.getUnlockTaskInfos().isEmpty());
    }

    @Test
    public void longPressShowsThePreviewOverTheDimmedList() throws Exception {
        openGallery();
        RecyclerView list = page.getRecyclerView();
        int position = page.mPaintingTaskAdapter.indexOfTask("diamond-1");
        // The long press is sent only once the card's preview holds a BitmapDrawable, that is,
        // once its image has been set.
        Waits.until(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && ((PaintingTaskAdapter.TaskHolder) holder).getPreview().getDrawable() instanceof BitmapDrawable;
        });
        // performLongClick returns true only if a listener handled the press.
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.performLongClick());
        // The preview dialog is added to the page's parent fragment manager, not the activity's.
        Waits.until(() -> page.getParentFragmentManager().findFragmentByTag(TaskPreviewDialog.TAG) != null);

        FragmentManager fm = page.getParentFragmentManager();
        DialogFragment preview = (DialogFragment) fm.findFragmentByTag(TaskPreviewDialog.TAG);
        assertNotNull("no preview on long-press", preview);
        // While the preview shows, the dimming overlay is visible and pull-to-refresh is disabled.
        assertEquals(View.VISIBLE, page.getNotHighlightArea().getVisibility());
        assertFalse(page.getRefreshLayout().isEnabled());

        // Closing the preview undoes the dimming and gives pull-to-refresh back.
        preview.dismiss();
        // Gives the dismissal's follow-up work time to run before the restored state is checked.
        Waits.settle(6000);
        assertEquals(View.GONE, page.getNotHighlightArea().getVisibility());
        assertTrue(page.getRefreshLayout().isEnabled());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void finishedPictureShowsItsDetailInsteadOfOpening() throws Exception {
        // Storing STATUS_DONE before the gallery opens makes free-1 a finished picture. Its tap
        // shows the detail dialog in the page's child manager and starts nothing.
        saveState("free-1", ExecuteState.STATUS_DONE);
        openGallery();
        tap(page, "free-1", () -> page.getChildFragmentManager().findFragmentByTag("task_detail_dialog") != null);
        assertNotNull(page.getChildFragmentManager().findFragmentByTag("task_detail_dialog"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
