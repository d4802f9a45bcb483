package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An indicator bar that AnimatedValueListener animates: {@link #fraction} is the filled part of
 * the width (0..1) and {@link #alpha} the bar's paint alpha (0..255).
 */
public class AnimatedIndicator extends View {
    public float fraction;
    public int alpha = 255;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedIndicator(Context context) {
        this(context, null);
    }

    public AnimatedIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF8A00);
    }

    /** Redraws with the current fraction and alpha. */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAlpha(alpha);
        canvas.drawRect(0f, 0f, getWidth() * fraction, getHeight(), paint);
    }
}
