/*
 * Checks RankingItem.getUpdateTime and getIcon, HalloweenTask date parsing, and the built-in
 * HalloweenActivityInterval windows. Every test runs with the JVM default zone set to GMT+8 and
 * restored afterwards. As a result, getUpdateTime's text, parseShown and the Calendar fields read
 * back here all use the same zone. Update times are parsed in "yyyy/M/d HH:mm" form and compared
 * against the current clock, so the checks hold at any run time.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;
import com.coloring.games.coloring.book.paint.by.numbers.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ranking refresh times and the Halloween date windows. */
@RunWith(RobolectricTestRunner.class)
public class DateRulesTest {
    private TimeZone savedZone;

    @Before
    public void useServerZone() {
        // Saved so restoreZone can put back the JVM-wide default, which other test classes share.
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8:00"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * Parses in the default zone, which is the GMT+8 zone set before each test.
     */
    private static Date parseShown(String text) throws Exception {
        return new SimpleDateFormat("yyyy/M/d HH:mm").parse(text);
    }

    @Test
    public void dailyRankingUpdatesAtItsSlotTime() throws Exception {
        RankingItem item = LoganSquare.parse("{\"key\":\"mr_ARu96LR\",\"frequency\":1,\"time\":\"09:30\"}",
                RankingItem.class);
        Date next = parseShown(item.getUpdateTime());
        long now = System.currentTimeMillis();
        // The next update must fall between one minute ago and two days ahead. The minute of slack
        // covers the clock moving between getUpdateTime and this line.
        assertTrue(next.getTime() > now - TimeUnit.MINUTES.toMillis(1));
        assertTrue(next.getTime() <= now + TimeUnit.DAYS.toMillis(2));
        Calendar cal = Calendar.getInstance();
        cal.setTime(next);
        assertEquals(9, cal.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, cal.get(Calendar.MINUTE));
        // This key maps to the "new" title icon.
        assertEquals(R.drawable.icon_ranking_title_new, item.getIcon());
    }

    @Test
    public void weeklyRankingUpdatesOnTheWeekdayFromTheJson() throws Exception {
        // Frequency 2 with a "week" name picks that weekday; the result must be a Friday strictly
        // in the future.
        RankingItem item = LoganSquare.parse("{\"frequency\":2,\"time\":\"08:00\",\"week\":\"Friday\"}",
                RankingItem.class);
        Calendar cal = Calendar.getInstance();
        cal.setTime(parseShown(item.getUpdateTime()));
        assertEquals(Calendar.FRIDAY, cal.get(Calendar.DAY_OF_WEEK));
        assertTrue(cal.getTimeInMillis() > System.currentTimeMillis());
    }

    @Test
    public void monthlyRankingUpdatesOnItsDayAndOtherFrequenciesGiveNothing() throws Exception {
        RankingItem monthly = LoganSquare.parse("{\"frequency\":3,\"time\":\"10:00\",\"day\":\"15\"}", RankingItem.class);
        Calendar cal = Calendar.getInstance();
        cal.setTime(parseShown(monthly.getUpdateTime()));
        assertEquals(15, cal.get(Calendar.DAY_OF_MONTH));
        // Frequency 4 matches none of daily, weekly or monthly, so the update text is empty. A key
        // with no match gives icon 0.
        assertEquals("", new RankingItem(null, null, null, null, 4, null, "10:00", null, null).getUpdateTime());
        assertEquals(0, new RankingItem(null, "other", null, null, 1, null, null, null, null).getIcon());
    }

    @Test
    public void dailyRankingSlotLaterTodayIsTheNextUpdate() throws Exception {
        // A daily slot one hour from now must come out within two hours, so it was not pushed to
        // the following day.
        String slot = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)));
        RankingItem item = LoganSquare.parse("{\"frequency\":1,\"time\":\"" + slot + "\"}", RankingItem.class);
        assertTrue(parseShown(item.getUpdateTime()).getTime() <= System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2));
    }

    @Test
    public void halloweenTaskDatesCoverTheWholeLastDay() {
        HalloweenTask task = new HalloweenTask(true, "2024-10-10", "2024-10-31");
        assertTrue(task.isTimeValid());
        Calendar start = task.getStartTimeCalendar();
        assertEquals(2024, start.get(Calendar.YEAR));
        assertEquals(Calendar.OCTOBER, start.get(Calendar.MONTH));
        assertEquals(10, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        // The end is taken as midnight starting the next day, so the last day counts in full; an
        // end on a month's last day gives day 1 of the next month.
        Calendar end = task.getEndTimeCalendar();
        assertEquals(Calendar.NOVEMBER, end.get(Calendar.MONTH));
        assertEquals(1, end.get(Calendar.DAY_OF_MONTH));
        // A start with no day part, or a month that is not numeric, makes the task invalid.
        assertFalse(new HalloweenTask(true, "2024-10", "2024-10-31").isTimeValid());
        assertFalse(new HalloweenTask(true, "2024-10-01", "2024-1x-31").isTimeValid());
    }

    @Test
    public void halloweenWindowsOfTheBuiltInIntervalAreOver() {
        // Both built-in windows lie in the past, so neither interval check is true whenever the
        // tests run.
        assertEquals("2022.10.01-2022.11.01", HalloweenActivityInterval.Companion.getIapDateInterval());
        assertEquals("2022.11.20-2022.12.25", HalloweenActivityInterval.Companion.getJourneyDateInterval());
        assertFalse(HalloweenActivityInterval.Companion.isInHalloweenIAPInterval());
        assertFalse(HalloweenActivityInterval.Companion.isInHalloweenColorTaskInterval());
    }
}
