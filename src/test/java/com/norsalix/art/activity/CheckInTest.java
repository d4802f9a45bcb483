/*
 * Exercises CheckInActivity's festival calendar against LocalServer, starting each test on an
 * emptied Room database so no earlier claims carry over. Helpers find a day cell by its number
 * inside the list's first row, fetch the reward dialog by its fragment tag, and confirm the dialog
 * and wait for it to close. The first test claims a missed day, taps it again, then claims today
 * and checks the hints, the saved picture id and a single picture launch. The second test backs
 * out of a claim and then claims again. CheckInDateHolder.date is static, so tearDown resets it.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AppDatabaseHolder;
import com.ixvonix.lib.PrefUtils;
import com.norsalix.art.Waits;
import com.norsalix.art.activity.fragment.RewardDialog;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;
import com.norsalix.art.view.CheckInDayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The Christmas check-in board, on the server stand-in's date (2022-12-03: day 3) and festival pictures. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    private LocalServer server;
    /**
     * Set by each test before any helper runs; day, claimDialog and claim all read it.
     */
    CheckInActivity checkIn;

    @Before
    public void setUp() throws Exception {
        // Room refuses clearAllTables on the main thread, which is where Robolectric tests run, so
        // the call gets its own thread and is joined before the server starts.
        Thread clear = new Thread(() -> AppDatabaseHolder.INSTANCE.getDatabase().clearAllTables());
        clear.start();
        clear.join();
        server = new LocalServer(new File("src/test/resources/server"));
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        // The activity fills this static once the server's date arrives. Left set, the next test's
        // wait on it would pass before its own board has loaded.
        CheckInDateHolder.date = null;
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /**
     * Returns the cell for a day number, waiting first for position 0 to be bound because the
     * calendar is the list's header row.
     */
    CheckInDayView day(int number) throws InterruptedException {
        RecyclerView list = checkIn.findViewById(R.id.rv_festival_list);
        Waits.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        ViewGroup header = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        return find(header, number);
    }

    /**
     * Depth-first search that returns the first CheckInDayView whose day count matches, or null
     * when none does, for example for a number past the board's last day.
     */
    static CheckInDayView find(ViewGroup group, int number) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof CheckInDayView && ((CheckInDayView) group.getChildAt(i)).getDayCount() == number) {
                return (CheckInDayView) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                CheckInDayView found = find((ViewGroup) group.getChildAt(i), number);
                if (found != null) return found;
            }
        }
        return null;
    }

    RewardDialog claimDialog() {
        // Returns null once the dialog is dismissed, which both the callers' waits and claim rely
        // on.
        return (RewardDialog) checkIn.getSupportFragmentManager().findFragmentByTag("check_in_reward");
    }

    void claim() throws InterruptedException {
        RewardDialog dialog = claimDialog();
        assertNotNull("no claim dialog", dialog);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the tag to disappear ensures the dismissal and its handlers have run before
        // the caller checks hints or launches.
        Waits.until(() -> claimDialog() == null);
    }

    @Test
    public void missedDayGivesItsHintOnceAndTodaysPictureOpens() throws Exception {
        checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        // The board has no "today" until the server's date is set, so every later step waits on
        // it.
        Waits.until(() -> "2022-12-03".equals(CheckInDateHolder.date));
        // The pictures load as the list is scrolled to its footer, below the calendar.
        RecyclerView list = checkIn.findViewById(R.id.rv_festival_list);
        // Position 1 is the footer below the calendar, and reaching it triggers the picture load.
        list.scrollToPosition(1);
        Waits.until(() -> checkIn.festivalAdapter.tasks.size() == 2);
        assertEquals(2, checkIn.festivalAdapter.tasks.size());
        list.scrollToPosition(0);
        // Hints are read after loading and before any claim, as the baseline for the missed-day
        // reward.
        int hints = checkIn.hintViewModel.hintCount.getValue();

        CheckInDayView first = day(1);
        assertEquals("a missed day can be made up", 0, first.getStatus());
        first.performClick();
        Waits.until(() -> claimDialog() != null);
        claim();
        // A made-up missed day pays exactly one hint.
        assertEquals(hints + 1, (int) checkIn.hintViewModel.hintCount.getValue());
        assertEquals("a claimed day is checked in", 1, day(1).getStatus());
        day(1).performClick();
        // Waiting for a dialog not to appear cannot end early, so a fixed settle stands in for a
        // bounded wait.
        Waits.settle(4500);
        assertNull("a checked-in day gives nothing more", claimDialog());

        CheckInDayView today = day(3);
        // Today's cell reads 2, which is distinct from both the missed state (0) and the
        // checked-in state (1).
        assertEquals(2, today.getStatus());
        int before = checkIn.hintViewModel.hintCount.getValue();
        // The reward is read from the cell itself, so the test does not hard-code today's hint
        // count.
        int reward = today.getHintRewardCount();
        today.performClick();
        Waits.until(() -> claimDialog() != null);
        claim();
        // The claim tells both the confirm and the dismiss handler: the hints come once, the picture opens once.
        assertEquals(before + reward, (int) checkIn.hintViewModel.hintCount.getValue());
        // Today's claim records its picture id in this preference set.
        assertTrue(PrefUtils.getStringSet(checkIn, "pref2022XmasCheckInRewardTaskIdSet").contains("xmas-3"));
        Intent started = shadowOf(checkIn).getNextStartedActivity();
        assertNotNull("today's picture did not open", started);
        assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("xmas-3", started.getStringExtra("extra_id"));
        // Both handlers run, yet a second read finds nothing, so the picture was started exactly
        // once.
        assertNull("the picture opened twice", shadowOf(checkIn).getNextStartedActivity());
    }

    @Test
    public void backOnADayClaimDoesNotLoseTheDay() throws Exception {
        checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        Waits.until(() -> "2022-12-03".equals(CheckInDateHolder.date));
        int hints = checkIn.hintViewModel.hintCount.getValue();
        day(1).performClick();
        Waits.until(() -> claimDialog() != null);
        // Back cancels the dialog rather than pressing its positive button.
        claimDialog().getDialog().onBackPressed();
        Waits.settle(4500);
        // claim asserts the dialog is present, so after the back press the day must still offer
        // its reward.
        claim();
        assertEquals(hints + 1, (int) checkIn.hintViewModel.hintCount.getValue());
        // Exactly one hint is paid across the back press and the later claim.
        assertEquals(1, day(1).getStatus());
    }
}
