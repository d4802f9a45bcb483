package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * String resource ids of the furious racing event screen, read from R.
 */
public abstract class StringResources {
    public static int easter_date = R.string.easter_date;
}
