package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A canvas that draws into the given bitmap.
 */
public class BitmapCanvas extends Canvas {
    public BitmapCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
