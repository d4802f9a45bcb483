package com.ixvonix.lib;

/**
 * Told which day of the daily calendar the user chose.
 */
public interface ChooseListener {
    void onDailyCalendarClick(CalendarDay day);
}
