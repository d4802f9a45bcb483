/*
 * Robolectric tests for the home activity's events tab, with LocalServerInterceptor.PROPERTY
 * pointing at a LocalServer that serves an event list copied from test resources into a temporary
 * folder. openTab builds the home activity, switches to the events tab, and waits until the tab
 * holds events and its unlock-all offer is showing. The tests then check the card, theme and
 * history lists, the screen or dialog each event id opens, a push intent naming an event, the
 * layout chosen by a stored preference, and how often the unlock-all offer appears. The open,
 * child and dismiss helpers wrap the fragment lookups and waits the tests share; open and dismiss
 * need home, so openTab or the push test must set it first.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.Waits;
import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.model.EventItem;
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
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** The events tab on the event list the server stand-in gives (src/test/resources/server/api-new/v1/event/list.json). */
@RunWith(RobolectricTestRunner.class)
public class EventTabTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;
    private PaintingTaskListActivity home;

    @Before
    public void startServer() throws Exception {
        // A relative File resolves against the working directory, so these tests must run from the
        // module root. The copy keeps the request path under the folder root.
        File list = new File(folder.getRoot(), "api-new/v1/event/list.json");
        list.getParentFile().mkdirs();
        Files.copy(new File("src/test/resources/server/api-new/v1/event/list.json").toPath(), list.toPath());
        server = new LocalServer(folder.getRoot());
        // Set before any test builds the activity, so its first requests already see the server's
        // base URL.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Cleared so later tests do not inherit a URL for a closed server.
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    private EventTabFragment openTab() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        home = Robolectric.buildActivity(PaintingTaskListActivity.class, PaintingTaskListActivity.createIntent(context)).setup().get();
        // Runs the work posted while the activity was set up, before switching tabs.
        shadowOf(Looper.getMainLooper()).idle();
        home.switchTab(TabInfo.TAB_INFO_EVENT, null, true, false);
        // The events have arrived and the newest card event's offer shows.
        Waits.until(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(fragment -> fragment instanceof EventTabFragment
                && !((EventTabFragment) fragment).getEventItems().isEmpty() && child(fragment, "unlock_all_event") != null));
        // The wait already saw an events tab. This returns the first one in the manager's list.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventTabFragment) {
                return (EventTabFragment) fragment;
            }
        }
        throw new AssertionError("no events tab");
    }

    /**
     * A linear search that fails the test with the missing id instead of returning null.
     */
    private static EventItem item(EventTabFragment tab, String id) {
        for (EventItem item : tab.getEventItems()) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        throw new AssertionError("no event " + id);
    }

    private Intent open(EventTabFragment tab, String id) throws Exception {
        // The child count is taken before the click, so a newly opened dialog shows as growth.
        int shown = tab.getChildFragmentManager().getFragments().size();
        tab.onEventClick(item(tab, id), "event");
        // The event's screen starts, or its dialog opens on the tab.
        Waits.until(() -> shadowOf(home).peekNextStartedActivity() != null || tab.getChildFragmentManager().getFragments().size() > shown);
        // Consumes the started intent. It is null when the event opened a dialog instead, which
        // the tests assert for the three dialog events.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Returns null when no child fragment has that tag.
     */
    private static Fragment child(Fragment parent, String tag) {
        return parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The cast fails if the tag names a fragment that is not a dialog. Dismissal is not immediate,
     * so this waits until the tag is gone.
     */
    private static void dismiss(Fragment parent, String tag) throws Exception {
        ((DialogFragment) child(parent, tag)).dismissAllowingStateLoss();
        Waits.until(() -> child(parent, tag) == null);
    }

    @Test
    public void listsRunningEventsAndOpensEachKind() throws Exception {
        EventTabFragment tab = openTab();

        // In the default layout, the card list holds 1 event and the theme list 5. In the new
        // layout, the theme list holds 4, with Puzzle A shown in its own container.
        assertEquals("Card A", ((TextView) tab.getClCardFirst().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, tab.getRvCardEventList().getAdapter().getItemCount());
        assertEquals(5, tab.getRvThemeEventList().getAdapter().getItemCount());
        // Removes the offer that openTab waited for, so later child-count checks in open start
        // from a stable size.
        dismiss(tab, "unlock_all_event");

        // The first card opens CardEventActivity with extra_id, while puzzle and badge events use
        // the extra id.
        tab.getClCardFirst().performClick();
        Waits.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(CardEventActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("card_a", card.getStringExtra("extra_id"));
        Intent puzzle = open(tab, "puzzle_a");
        assertEquals(PuzzleEventActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals("puzzle_a", puzzle.getStringExtra("id"));
        Intent badge = open(tab, "badge_a");
        assertEquals(BadgeEventActivity.class.getName(), badge.getComponent().getClassName());
        assertEquals("badge_a", badge.getStringExtra("id"));

        // Each dialog event starts no activity. It is dismissed before the next, so only one
        // dialog is on the tab at a time.
        assertNull(open(tab, "5iKwYwQcOQ"));
        assertTrue(child(tab, "princess_event") instanceof PrincessEventDialogFragment);
        dismiss(tab, "princess_event");
        assertNull(open(tab, "4BDahcVw_g"));
        assertTrue(child(tab, "furious_racing_event") instanceof FuriousRacingEventFragment);
        dismiss(tab, "furious_racing_event");
        assertNull(open(tab, "G23Y4ePCef"));
        assertTrue(child(tab, "constellations") instanceof ConstellationsFragment);
    }

    @Test
    public void pushNamingAnEventOpensItOnTheRunningHome() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The activity is fully set up first, so the push arrives through onNewIntent on a running
        // home rather than at launch.
        ActivityController<PaintingTaskListActivity> controller =
                Robolectric.buildActivity(PaintingTaskListActivity.class, PaintingTaskListActivity.createIntent(context)).setup();
        home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        controller.newIntent(new Intent().putExtra("targetType", "112").putExtra("targetValue", "puzzle_a"));
        Waits.until(() -> shadowOf(home).peekNextStartedActivity() != null);

        // The push moves the home to the events tab before starting the puzzle screen.
        assertEquals(TabInfo.TAB_INFO_EVENT, home.currentTab);
        Intent puzzle = shadowOf(home).getNextStartedActivity();
        assertEquals(PuzzleEventActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals("puzzle_a", puzzle.getStringExtra("id"));
    }

    @Test
    public void pastEventsDialogListsEndedEventsOfItsKind() throws Exception {
        EventTabFragment tab = openTab();
        dismiss(tab, "unlock_all_event");

        // The history loads after the dialog opens, so the wait also needs a non-null, non-empty
        // adapter.
        tab.requireView().findViewById(R.id.tv_more).performClick();
        Waits.until(() -> child(tab, "card_event_history") instanceof EventHistoryDialogFragment
                && ((EventHistoryDialogFragment) child(tab, "card_event_history")).adapter != null
                && ((EventHistoryDialogFragment) child(tab, "card_event_history")).adapter.getItemCount() > 0);
        EventHistoryDialogFragment history = (EventHistoryDialogFragment) child(tab, "card_event_history");
        RecyclerView list = history.requireView().findViewById(R.id.rv_card_event_list);
        // One ended card event is listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void newLayoutShowsNewestThemeEventFirstAndPuzzleHistory() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // commit writes synchronously, so the value is stored before openTab builds the activity
        // that reads it.
        context.getSharedPreferences(PrefsUtils.MISC_PREFS, Context.MODE_PRIVATE).edit()
                .putString("prefFirebaseForceValue_new_event_ui_enable", "true").commit();
        EventTabFragment tab = openTab();
        dismiss(tab, "unlock_all_event");

        assertTrue(tab.isNewEventUi());
        assertEquals("Puzzle A", ((TextView) tab.getClThemeEventContainer().findViewById(R.id.tv_title)).getText().toString());
        // One fewer than the 5 in the default layout, because Puzzle A sits in the container
        // above.
        assertEquals(4, tab.getRvThemeEventList().getAdapter().getItemCount());
        tab.requireView().findViewById(R.id.iv_puzzle_event_more).performClick();
        Waits.until(() -> child(tab, "theme_event_history") instanceof EventHistoryDialogFragment
                && ((EventHistoryDialogFragment) child(tab, "theme_event_history")).adapter != null
                && ((EventHistoryDialogFragment) child(tab, "theme_event_history")).adapter.getItemCount() > 0);
        EventHistoryDialogFragment history = (EventHistoryDialogFragment) child(tab, "theme_event_history");
        RecyclerView list = history.requireView().findViewById(R.id.rv_card_event_list);
        // One ended theme event is listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void unlockAllOfferShownOncePerNewCardEvent() throws Exception {
        EventTabFragment tab = openTab();
        DialogFragment offer = (DialogFragment) child(tab, "unlock_all_event");
        assertNotNull(offer);
        // The offer opened by openTab is for card_a, with that event's image URL as its argument.
        assertEquals("https://cdn.colorbook.example/card_a.png", offer.requireArguments().getString("img_url"));
        dismiss(tab, "unlock_all_event");

        // Asking again for card_a shows nothing, even after 800 ms.
        tab.showUnlockAllEventDialog(home, item(tab, "card_a"));
        Waits.settle(800);
        assertNull(child(tab, "unlock_all_event"));
        // card_b is a different card event, so it gets its own offer.
        tab.showUnlockAllEventDialog(home, item(tab, "card_b"));
        Waits.until(() -> child(tab, "unlock_all_event") != null);
        assertNotNull(child(tab, "unlock_all_event"));
    }
}
