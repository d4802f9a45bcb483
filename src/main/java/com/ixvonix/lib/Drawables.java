package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Drawable resource ids, read from R so that they follow the resource build.
 */
public abstract class Drawables {
    public static int btn_easter_cheched_in = R.drawable.btn_easter_cheched_in;
    public static int btn_easter_normal = R.drawable.btn_easter_normal;
}
