package com.norsalix.art.activity;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Triple;

/**
 * Dates of the Christmas 2022 check-in: the event's first day and today's date as the server
 * reports it.
 */
public final class CheckInDateHolder {
    public static final Companion Companion = new Companion();

    /** First day of the check-in event: year, month (1-12), day. */
    public static final Triple<Integer, Integer, Integer> eventDate = new Triple<>(2022, 12, 1);

    /** Today's date from the server ("yyyy-MM-dd"), or null until the server has answered. */
    public static String date;

    private CheckInDateHolder() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Which event day today is: 1 on the event's first day, 0 or less before it. Today is the
         * server's date when known, else the device's.
         */
        public int getTodayDayCount(Context context) {
            Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            Calendar local = Calendar.getInstance();
            today.clear();
            today.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
            String serverDate = date;
            if (serverDate != null) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    Date parsed = format.parse(serverDate);
                    today.setTime(parsed);
                } catch (ParseException e) {
                    // An unreadable server date leaves the device's date in use.
                }
            }
            Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            start.clear();
            start.set(eventDate.getFirst(), eventDate.getSecond() - 1, eventDate.getThird());
            long days = (today.getTimeInMillis() - start.getTimeInMillis()) / 86_400_000L;
            return (int) days + 1;
        }
    }
}
