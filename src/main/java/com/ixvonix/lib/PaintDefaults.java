/*
 * Shares one Paint built with flags 3, which is ANTI_ALIAS_FLAG (1) plus FILTER_BITMAP_FLAG (2).
 */
package com.ixvonix.lib;

import android.graphics.Paint;

public abstract class PaintDefaults {
    public static final Paint DEFAULT_PAINT = new Paint(3);
}
