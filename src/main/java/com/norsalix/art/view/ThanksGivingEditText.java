/*
 * An edit field that uses the system sans-serif face at 16 dp while empty and a bold asset font at
 * 24 dp once it has text. Drawing goes through an offscreen ARGB bitmap. onSizeChanged allocates
 * that bitmap and its canvas for each new size. onDraw clears the canvas, lets the normal EditText
 * drawing render into it, then copies the bitmap onto the screen canvas at the origin. onDraw
 * therefore relies on onSizeChanged having run first.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvonix.lib.BitmapCanvas;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThanksGivingEditText extends AppCompatEditText {
    @Nullable
    public Bitmap bitmap;
    @Nullable
    public BitmapCanvas bitmapCanvas;
    @NotNull
    public final Typeface boldTypeface;
    @NotNull
    public final Typeface regularTypeface;

    public ThanksGivingEditText(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Typeface typeface = Typeface.SANS_SERIF;
        this.regularTypeface = typeface;
        // The bold face is read from the app's assets each time a view is constructed.
        Typeface customTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/PreludeFLF-Bold.ttf");
        this.boldTypeface = customTypeface;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return ThanksGivingEditText.super.dispatchTouchEvent(motionEvent);
    }

    // The text is drawn into an offscreen bitmap first, which is then copied onto the real canvas.
    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        BitmapCanvas clearCanvas = this.bitmapCanvas;
        if (clearCanvas != null) {
            // PorterDuff CLEAR wipes the previous frame to transparent, so old glyphs do not stay
            // under the new text.
            clearCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        BitmapCanvas drawCanvas = this.bitmapCanvas;
        if (drawCanvas != null) {
            super.onDraw(drawCanvas);
        }
        Bitmap bitmap2 = this.bitmap;
        // Copied unscaled at 0,0, because the bitmap was made at the view's own width and height.
        canvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(i, i2);
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        // A bitmap is reallocated only when the size actually changes. Going from 300×80 to
        // 300×120 makes a new 300×120 bitmap, while a call with an unchanged size keeps the old
        // one.
        if (i != i3 || i2 != i4) {
            this.bitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
            Bitmap bitmap2 = this.bitmap;
            this.bitmapCanvas = new BitmapCanvas(bitmap2);
        }
        super.onSizeChanged(i, i2, i3, i4);
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
        super.onTextChanged(charSequence, i, i2, i3);
        // Null and zero-length text both count as empty. Unit 1 in setTextSize is
        // TypedValue.COMPLEX_UNIT_DIP, so the sizes are in dp.
        if (TextUtils.isEmpty(charSequence)) {
            setTypeface(this.regularTypeface);
            setTextSize(1, 16.0f);
            return;
        }
        setTypeface(this.boldTypeface);
        setTextSize(1, 24.0f);
    }
}
