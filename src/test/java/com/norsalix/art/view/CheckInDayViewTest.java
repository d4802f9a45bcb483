/*
 * Tests CheckInDayView cells for a December 2022 check-in calendar. Each cell is built from three
 * attributes: day number, hint rewards and picture rewards. The static CheckInDateHolder.date acts
 * as the server's today, and the set of checked-in day strings is saved in shared preferences. The
 * status codes the tests expect are 2 for today, 1 for checked in, 0 for a missed day to make up
 * and 3 for a future day.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.activity.CheckInDateHolder;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckInDayViewTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * The static date is shared by every view, so it is set before each test, giving today as day
     * 5.
     */
    @Before
    public void serverSaysDecemberFifth() {
        CheckInDateHolder.date = "2022-12-05";
    }

    /**
     * Clearing the static date keeps one test's server date from leaking into later tests in the
     * same process.
     */
    @After
    public void clearDate() {
        CheckInDateHolder.date = null;
    }

    private CheckInDayView cell(int day, int hints, int pics) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.check_in_day_count, String.valueOf(day))
                .addAttribute(R.attr.check_in_hint_reward_count, String.valueOf(hints))
                .addAttribute(R.attr.check_in_pic_reward_count, String.valueOf(pics))
                .build();
        return new CheckInDayView(app, attrs);
    }

    /**
     * commit writes synchronously, so a cell built or updated right after this call already sees
     * the saved set. The days are saved as plain day-of-month strings such as "5".
     */
    private void saveCheckedInDays(String... days) {
        Set<String> set = new HashSet<>();
        for (String d : days) {
            set.add(d);
        }
        app.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).edit()
                .putStringSet("pref2022XmasCheckInDaySet", set).commit();
    }

    /** Today's cell asks for the check-in in white and pulses; after checking in it shows checked. */
    @Test
    public void todayCellShowsCheckInThenCheckedIn() {
        // Day 5 equals the server's today, so the cell is in status 2 and its day label reads
        // "12.5", which is month then day.
        CheckInDayView today = cell(5, 1, 0);
        assertEquals(2, today.getStatus());
        assertEquals("12.5", today.<android.widget.TextView>findViewById(R.id.tv_day).getText().toString());
        assertEquals(app.getString(R.string.day_status_check_in), today.statusText.getText().toString());
        assertEquals(Color.WHITE, today.statusText.getCurrentTextColor());
        assertTrue(today.animator.isStarted());

        // The cell is told to re-evaluate after the save, and it moves from 2 to 1. The animator
        // stops and the text turns black.
        saveCheckedInDays("5");
        today.updateStatus();
        assertEquals(1, today.getStatus());
        assertEquals(app.getString(R.string.day_status_checked_in), today.statusText.getText().toString());
        assertEquals(Color.BLACK, today.statusText.getCurrentTextColor());
        assertFalse(today.animator.isStarted());
    }

    /** A future day stays future even if saved; a past day is checked if saved, else make-up. */
    @Test
    public void statusFollowsDayOrderBeforeTheSavedSet() {
        // Day 9 is saved but lies after day 5, so it stays 3 with empty text. Day 3 is saved and
        // past, so it is 1. Day 2 is past and not saved, so it is 0 with the make-up text.
        saveCheckedInDays("3", "9");
        assertEquals(3, cell(9, 0, 1).getStatus());
        assertEquals("", cell(9, 0, 1).statusText.getText().toString());
        assertEquals(1, cell(3, 0, 1).getStatus());
        CheckInDayView missed = cell(2, 0, 1);
        assertEquals(0, missed.getStatus());
        assertEquals(app.getString(R.string.day_status_makeup), missed.statusText.getText().toString());
    }

    /** With no server date the device's date counts: every 2022 day is long past. */
    @Test
    public void withoutServerDateTheDeviceDateCounts() {
        // With the server date cleared, getTodayDayCount uses the device date. Any current date
        // gives a count above 25, so day 25 is past and unsaved and shows status 0.
        CheckInDateHolder.date = null;
        assertTrue(CheckInDateHolder.Companion.getTodayDayCount(app) > 25);
        assertEquals(0, cell(25, 1, 1).getStatus());
    }

    /** Both rewards show the special image at 28dp; one reward keeps the layout's height. */
    @Test
    public void rewardImageFollowsRewardCounts() {
        // Heights are compared in pixels: for example, at density 2.0 the 28dp image with both
        // rewards is 56 pixels, and the 20dp layout height with one reward is 40 pixels.
        float density = app.getResources().getDisplayMetrics().density;
        CheckInDayView both = cell(4, 1, 1);
        assertEquals(Math.round(28 * density), both.findViewById(R.id.iv_reward).getLayoutParams().height);
        CheckInDayView hintOnly = cell(4, 1, 0);
        assertEquals(Math.round(20 * density), hintOnly.findViewById(R.id.iv_reward).getLayoutParams().height);
    }
}
