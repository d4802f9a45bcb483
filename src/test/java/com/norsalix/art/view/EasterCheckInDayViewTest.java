/*
 * Tests EasterCheckInDayView cells against the device's calendar. Each cell gets month and day
 * fields and then refresh, and its status and look follow from comparing that date with today and
 * with the saved "M_D" strings in shared preferences. Status 2 is today, 1 checked in, 0 missed
 * and 3 upcoming.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasterCheckInDayViewTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Calendar.MONTH counts from 0, so 1 is added to get the 1-based month the view's fields use.
     */
    private final int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    /**
     * refresh is called after both fields are set, since the view's status and look come from that
     * call.
     */
    private EasterCheckInDayView cell(int m, int d) {
        EasterCheckInDayView view = new EasterCheckInDayView(app, null);
        view.month = m;
        view.day = d;
        view.refresh();
        return view;
    }

    /**
     * Returns 0 for a container with no background, so a test can compare resource ids without a
     * null check.
     */
    private int backgroundRes(EasterCheckInDayView view) {
        return view.container.getBackground() == null ? 0
                : shadowOf(view.container.getBackground()).getCreatedFromResId();
    }

    /** Today plays the animation in white on no background; a tap goes to the listener. */
    @Test
    public void todayCellAnimatesAndReportsTaps() {
        // Today's cell shows the animation and no ad, uses white text and has no container
        // background.
        EasterCheckInDayView view = cell(month, today);
        assertEquals(2, view.getStatus());
        assertEquals(View.VISIBLE, view.todayAnimation.getVisibility());
        assertEquals(View.GONE, view.adImage.getVisibility());
        assertEquals(Color.WHITE, view.textView.getCurrentTextColor());
        assertEquals(app.getString(R.string.day_status_check_in), view.textView.getText().toString());
        assertNull(view.container.getBackground());

        EasterCheckInDayView[] tapped = new EasterCheckInDayView[1];
        view.setListener(day -> tapped[0] = day);
        view.performClick();
        assertSame(view, tapped[0]);
    }

    /** A past day is missed (ad to make up) unless its "M_D" is saved; a later day shows its date. */
    @Test
    public void otherDaysFollowTheSavedDatesAndTheCalendar() {
        // The test is skipped on day 1 and on day 28 or later, so today - 1 and today + 1 stay
        // valid days of the same month, even in February.
        Assume.assumeTrue(today > 1 && today < 28);
        EasterCheckInDayView missed = cell(month, today - 1);
        assertEquals(0, missed.getStatus());
        assertEquals(View.VISIBLE, missed.adImage.getVisibility());
        assertEquals(Color.parseColor("#FA6766"), missed.textView.getCurrentTextColor());
        assertEquals(R.drawable.btn_easter_normal, backgroundRes(missed));
        assertEquals(View.GONE, missed.todayAnimation.getVisibility());

        // Saved entries are "M_D" strings. For example, on April 10 this saves "4_9", which turns
        // yesterday's cell from missed (0) to checked in (1).
        app.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).edit()
                .putStringSet("pref2024EasterCheckInDateSet",
                        Collections.singleton(month + "_" + (today - 1))).commit();
        EasterCheckInDayView checked = cell(month, today - 1);
        assertEquals(1, checked.getStatus());
        assertEquals(R.drawable.btn_easter_cheched_in, backgroundRes(checked));
        assertEquals(Color.parseColor("#D56E00"), checked.textView.getCurrentTextColor());

        EasterCheckInDayView upcoming = cell(month, today + 1);
        assertEquals(3, upcoming.getStatus());
        // An upcoming day shows its date as "M/D", for example "4/11" on April 10.
        assertEquals(month + "/" + (today + 1), upcoming.textView.getText().toString());
        assertEquals(Color.parseColor("#629B96"), upcoming.textView.getCurrentTextColor());
    }
}
