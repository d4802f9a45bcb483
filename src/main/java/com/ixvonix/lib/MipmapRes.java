package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Mipmap resource ids, read from R so that they follow the resource build.
 */
public abstract class MipmapRes {
    public static int ic_launcher = R.mipmap.ic_launcher;
}
