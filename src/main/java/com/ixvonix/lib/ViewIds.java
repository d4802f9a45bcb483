package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * View ids, read from R.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static int rv_firebase_list = R.id.rv_firebase_list;
    public static int tv_received_value = R.id.tv_received_value;
    public static int tv_received_time_value = R.id.tv_received_time_value;
}
