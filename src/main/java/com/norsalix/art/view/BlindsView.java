/*
 * View that shows a bitmap through a set of blinds. Each draw paints one rectangle per leaf into
 * an offscreen mask, draws the image scaled to the view width inside a saved layer, then
 * composites the mask over it with the PorterDuff mode. With the default DST_IN, only the parts
 * under the rectangles stay visible. Of the setters, only setRatio requests a redraw; the others
 * take effect on the next draw.
 */
package com.norsalix.art.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixvonix.lib.KotlinIntrinsics;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("DrawAllocation")
public final class BlindsView extends View {
    @NotNull
    public final Paint paint = new Paint();
    @Nullable
    public Bitmap imageBitmap;
    public int leafCount;
    /**
     * Percent of each strip drawn into the mask: 0 leaves the strip empty, 100 fills it.
     */
    public int ratio;
    @NotNull
    public PorterDuff.Mode mode;
    /**
     * 0 splits the width into vertical strips; any other value splits the height into horizontal
     * strips.
     */
    public int orientation;

    public final void setImageBitmap(@Nullable Bitmap bitmap) {
        this.imageBitmap = bitmap;
    }

    public final void setLeafCount(int count) {
        this.leafCount = count;
    }

    public final void setRatio(int ratio) {
        this.ratio = ratio;
        this.invalidate();
    }

    public final void setMode(@NotNull PorterDuff.Mode mode) {
        KotlinIntrinsics.checkNotNullParameter(mode, "mode");
        this.mode = mode;
    }

    public final void setOrientation(int i) {
        this.orientation = i;
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        KotlinIntrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (this.imageBitmap != null) {
            int width = this.getMeasuredWidth();
            int height = this.getMeasuredHeight();
            canvas.drawColor(Color.TRANSPARENT);
            Bitmap sourceBitmap = this.imageBitmap;
            KotlinIntrinsics.checkNotNull(sourceBitmap);
            // A view-sized mask bitmap is allocated on every draw, using the source bitmap's
            // config.
            Bitmap targetBitmap = Bitmap.createBitmap(width, height, sourceBitmap.getConfig());
            KotlinIntrinsics.checkNotNullExpressionValue(targetBitmap, "createBitmap(width, height, targetBitmap!!.config)");
            Canvas targetCanvas = new Canvas(targetBitmap);
            int i = this.leafCount;

            // each leaf covers its share of the view, scaled by ratio percent
            for (int j = 0; j < i; ++j) {
                int x;
                if (this.orientation == 0) {
                    // Strip size rounds up. With width 600 and 6 leaves, x = 100; ratio 40 then
                    // makes strip j = 0 span 560 to 600 and j = 5 span 60 to 100, each filling
                    // leftward from its right edge.
                    x = (int) Math.ceil((float) width * 1.0F / (float) this.leafCount);
                    int right = width - x * j;
                    int left = right - x * this.ratio / 100;
                    targetCanvas.drawRect((float) left, 0.0F, (float) right, (float) height, this.paint);
                } else {
                    x = (int) Math.ceil((float) height * 1.0F / (float) this.leafCount);
                    // Same layout on the vertical axis, with each strip filling upward from its
                    // bottom edge.
                    int bottom = height - x * j;
                    int top = bottom - x * this.ratio / 100;
                    targetCanvas.drawRect(0.0F, (float) top, (float) width, (float) bottom, this.paint);
                }
            }

            // The offscreen layer confines the blend below to the image and mask, so pixels behind
            // the view are not touched by the Porter-Duff mode.
            int saveCount = canvas.saveLayer(0.0F, 0.0F, (float) width, (float) height, (Paint) null, 31);
            Bitmap widthBitmap = this.imageBitmap;
            KotlinIntrinsics.checkNotNull(widthBitmap);
            int srcWidth = widthBitmap.getWidth();
            Bitmap heightBitmap = this.imageBitmap;
            KotlinIntrinsics.checkNotNull(heightBitmap);
            int srcHeight = heightBitmap.getHeight();
            Rect src = new Rect(0, 0, srcWidth, srcHeight);
            Bitmap scaleHeightBitmap = this.imageBitmap;
            KotlinIntrinsics.checkNotNull(scaleHeightBitmap);
            int scaledArea = scaleHeightBitmap.getHeight() * width;
            Bitmap scaleWidthBitmap = this.imageBitmap;
            KotlinIntrinsics.checkNotNull(scaleWidthBitmap);
            // Keeps the image's aspect ratio at full view width: a 300×200 bitmap in a 600-wide
            // view is drawn 600×400, then cut off or short at the bottom depending on the view
            // height.
            int dstHeight = scaledArea / scaleWidthBitmap.getWidth();
            Rect dst = new Rect(0, 0, width, dstHeight);
            Bitmap drawBitmap = this.imageBitmap;
            KotlinIntrinsics.checkNotNull(drawBitmap);
            canvas.drawBitmap(drawBitmap, src, dst, this.paint);
            // The mask rects were drawn with the paint's default opaque colour; under DST_IN the
            // image keeps its pixels only where the mask is opaque.
            this.paint.setXfermode(new PorterDuffXfermode(this.mode));
            canvas.drawBitmap(targetBitmap, 0.0F, 0.0F, this.paint);
            // Cleared so the next draw's mask rects and image are drawn without the mode.
            this.paint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // constant condition: the view always measures normally
        if (1 == 0) {
            this.setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public BlindsView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.leafCount = 6;
        this.mode = PorterDuff.Mode.DST_IN;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("bolts", this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
