package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring that FloatAnimatorListener animates: {@link #progressValue} is the swept part
 * (0..1), {@link #scaleValue} the ring's scale and {@link #alphaValue} its opacity (0..1).
 */
public class ProgressAnimationTarget extends View {
    public float progressValue;
    public float scaleValue = 1f;
    public float alphaValue = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressAnimationTarget(Context context) {
        this(context, null);
    }

    public ProgressAnimationTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(0xFF2E7D32);
    }

    /** Redraws with the current progress, scale and alpha. */
    public void invalidateTarget() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alphaValue)) * 255));
        canvas.save();
        canvas.scale(scaleValue, scaleValue, getWidth() / 2f, getHeight() / 2f);
        canvas.drawArc(bounds, -90f, 360f * progressValue, false, paint);
        canvas.restore();
    }
}
