package com.ixvonix.lib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time and date texts of stored records.
 */
public final class ToastMaker {
    private ToastMaker() {
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of {@code time}; the callers' Kotlin defaults mask {@code defaults} with
     * bit 1 set takes the current time instead.
     */
    public static String formatTime(int defaults, long time) {
        return format("yyyy-MM-dd HH:mm:ss", defaults, time);
    }

    /** "yyyy-MM-dd" of {@code time}, or of the current time when bit 1 of {@code defaults} is set. */
    public static String formatDate(int defaults, long time) {
        return format("yyyy-MM-dd", defaults, time);
    }

    private static String format(String pattern, int defaults, long time) {
        long millis = (defaults & 2) != 0 ? System.currentTimeMillis() : time;
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }
}
