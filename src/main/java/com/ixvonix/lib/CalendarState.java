package com.ixvonix.lib;

import java.util.Calendar;

/**
 * What the daily calendar shows: the shown year and month (month 0-based, as Calendar counts)
 * and today's calendar, which the shown month may not pass.
 */
public final class CalendarState {
    public int year;
    public int month;
    public final Calendar calendar;

    public CalendarState(int year, int month, Calendar calendar) {
        this.year = year;
        this.month = month;
        this.calendar = calendar;
    }
}
