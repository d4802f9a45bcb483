package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Styleable attribute arrays and their indexes, read from R so that they follow the resource build.
 */
public abstract class StyleableRes {
    public static int[] CardEventTaskView = R.styleable.CardEventTaskView;
    public static int CardEventTaskView_card_task_type = R.styleable.CardEventTaskView_card_task_type;
    public static int[] FreeVipTaskItemView = R.styleable.FreeVipTaskItemView;
    public static int FreeVipTaskItemView_task_title = R.styleable.FreeVipTaskItemView_task_title;
}
