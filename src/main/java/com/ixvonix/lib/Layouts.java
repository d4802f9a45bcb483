package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Layout resource ids, read from R so that they follow the resource build.
 */
public abstract class Layouts {
    public static int layout_easter_check_in_day = R.layout.layout_easter_check_in_day;
    public static int layout_event_store_props_item = R.layout.layout_event_store_props_item;
}
