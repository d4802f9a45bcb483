package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * String resource ids, read from R so that they follow the resource build.
 */
public abstract class Strings {
    public static int day_status_check_in = R.string.day_status_check_in;
    public static int day_status_checked_in = R.string.day_status_checked_in;
    public static int day_status_makeup = R.string.day_status_makeup;
    public static int m_over_n = R.string.m_over_n;
}
