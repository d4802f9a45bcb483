package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Drawable resource ids, read from R so that they follow the resource build.
 */
public abstract class DesignDrawableRes {
    public static int design_password_eye = R.drawable.design_password_eye;
}
