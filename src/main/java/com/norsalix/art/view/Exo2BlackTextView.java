/*
 * A text view that always uses the Exo2 Black font. All instances share one loaded Typeface
 * through a static weak reference. The first view loads "Exo2-Black.ttf" through FontUtils and
 * stores the result, and later views reuse it. A view created after the cached typeface has been
 * garbage-collected loads and caches the font again.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.FontUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Exo2BlackTextView extends AppCompatTextView {

    /**
     * Weak so that the font can be reclaimed once no view holds it; a cleared reference only
     * causes a reload in the next constructor.
     */
    @Nullable
    public static WeakReference<Typeface> cachedTypeface;

    public Exo2BlackTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public Exo2BlackTextView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Typeface typeface;
        WeakReference<Typeface> weakReference = cachedTypeface;
        if (weakReference != null) {
            typeface = weakReference.get();
        } else {
            typeface = null;
        }
        if (typeface != null) {
            setTypeface(typeface);
            return;
        }
        setTypeface(FontUtils.Companion.getTypeface(context, "Exo2-Black.ttf"));
        // Caches the typeface read back from the view after setTypeface, so later instances reuse
        // exactly what this view ended up with.
        cachedTypeface = new WeakReference<>(getTypeface());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(i, i2);
    }
}
