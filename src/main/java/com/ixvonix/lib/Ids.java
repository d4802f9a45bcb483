package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * View ids, read from R so that they follow the resource build.
 */
public abstract class Ids {
    public static int cl_container = R.id.cl_container;
    public static int iv_ad = R.id.iv_ad;
    public static int iv_lock = R.id.iv_lock;
    public static int iv_props = R.id.iv_props;
    public static int lottie_today = R.id.lottie_today;
    public static int tv_count = R.id.tv_count;
    public static int tv_price = R.id.tv_price;
    public static int tv_text = R.id.tv_text;
    public static int view_root = R.id.view_root;
}
