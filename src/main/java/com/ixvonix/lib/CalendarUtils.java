package com.ixvonix.lib;

import java.util.Calendar;

/**
 * Daily calendar checks.
 */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** Whether a day can't be chosen: days after today have no daily picture yet. */
    public static boolean isDisabled(CalendarDay day) {
        Calendar today = Calendar.getInstance();
        int[] todayValues = {today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        for (int i = 0; i < 3; i++) {
            if (day.values[i] != todayValues[i]) {
                return day.values[i] > todayValues[i];
            }
        }
        return false;
    }
}
