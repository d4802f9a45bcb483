package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * String resource ids, read from R so that they follow the resource build.
 */
public abstract class DesignStringRes {
    public static int password_toggle_content_description = R.string.password_toggle_content_description;
}
