package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Color resource ids, read from R so that they follow the resource build.
 */
public abstract class ColorRes {
    public static int default_ticket_count_text_color = R.color.default_ticket_count_text_color;
    public static int notification_button_color = R.color.notification_button_color;
    public static int notification_icon_color = R.color.notification_icon_color;
}
