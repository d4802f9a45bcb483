package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Id resource ids, read from R so that they follow the resource build.
 */
public abstract class IdRes {
    public static int app_bar = R.id.app_bar;
    public static int cl_container = R.id.cl_container;
    public static int cl_get_hearts = R.id.cl_get_hearts;
    public static int iv_close = R.id.iv_close;
    public static int iv_image = R.id.iv_image;
    public static int loading = R.id.loading;
    public static int tv_description = R.id.tv_description;
    public static int tv_go = R.id.tv_go;
}
