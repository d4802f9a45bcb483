package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Styleable attribute arrays and their indexes, read from R so that they follow the resource build.
 */
public abstract class Styleables {
    public static int[] EventStorePropsView = R.styleable.EventStorePropsView;
    public static int EventStorePropsView_default_price = R.styleable.EventStorePropsView_default_price;
    public static int EventStorePropsView_props_background = R.styleable.EventStorePropsView_props_background;
    public static int EventStorePropsView_props_icon = R.styleable.EventStorePropsView_props_icon;
    public static int EventStorePropsView_props_number = R.styleable.EventStorePropsView_props_number;
}
