package com.ixvonix.lib;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The outline of one colour section with the paint to fill it, ready to draw onto the picture.
 */
public final class PaintPack {
    public final Path path;
    public final Paint paint;
    public final Object section;

    public PaintPack(Path path, Paint paint, Object section) {
        this.path = path;
        this.paint = paint;
        this.section = section;
    }

    public void draw(Canvas canvas) {
        if (path != null && paint != null) {
            canvas.drawPath(path, paint);
        }
    }
}
