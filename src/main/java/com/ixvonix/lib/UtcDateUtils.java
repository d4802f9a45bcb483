package com.ixvonix.lib;

import java.util.Calendar;
import java.util.TimeZone;

/** Dates for the date picker, which counts days in UTC. */
public final class UtcDateUtils {
    private UtcDateUtils() {
    }

    /** Today's date at midnight UTC, taken from the local calendar date. */
    public static Calendar todayCalendar() {
        Calendar local = Calendar.getInstance();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc;
    }
}
