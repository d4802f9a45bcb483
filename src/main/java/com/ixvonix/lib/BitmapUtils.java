package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Bitmap helpers.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * A new bitmap of the source with its left and/or right corners rounded to radius; the source
     * is left as it is. defaults is the Kotlin default-argument mask: bit 2 leaves left at its
     * default (not rounded), bit 3 leaves right at its default (not rounded).
     */
    public static Bitmap roundCorners(Bitmap src, float radius, boolean left, boolean right, int defaults) {
        if ((defaults & 4) != 0) {
            left = false;
        }
        if ((defaults & 8) != 0) {
            right = false;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float l = left ? radius : 0f;
        float r = right ? radius : 0f;
        // Corner radii in the order top-left, top-right, bottom-right, bottom-left (x and y each).
        float[] radii = {l, l, r, r, r, r, l, l};
        Path path = new Path();
        path.addRoundRect(new RectF(0f, 0f, width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0f, 0f, paint);
        return out;
    }
}
