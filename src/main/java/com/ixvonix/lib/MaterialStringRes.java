package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * String resource ids, read from R so that they follow the resource build.
 */
public abstract class MaterialStringRes {
    public static int mtrl_picker_invalid_format = R.string.mtrl_picker_invalid_format;
    public static int mtrl_picker_invalid_format_example = R.string.mtrl_picker_invalid_format_example;
    public static int mtrl_picker_invalid_format_use = R.string.mtrl_picker_invalid_format_use;
}
