package com.ixvonix.lib;

import java.util.Locale;

/**
 * One day cell of the daily calendar: values holds year, month (1-12) and day of month; type
 * says which month page it belongs to (0 the month before the shown one, 1 the shown month, 2
 * the month after).
 */
public final class CalendarDay {
    public final int[] values;
    public final int type;

    public CalendarDay(int year, int month, int day, int type) {
        this.values = new int[]{year, month, day};
        this.type = type;
    }

    /** The day as the daily pictures are dated ("yyyy-MM-dd"). */
    public String getDate() {
        return String.format(Locale.US, "%04d-%02d-%02d", values[0], values[1], values[2]);
    }
}
