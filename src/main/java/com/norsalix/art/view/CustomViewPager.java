/*
 * A ViewPager whose swiping can be switched off. Both touch hooks refuse events when there is no
 * adapter, when the adapter has no pages, or when pageScrollEnabled is false; otherwise they defer
 * to ViewPager. Touch events are also reported to DetectTouchUtils before normal dispatch.
 */
package com.norsalix.art.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomViewPager extends ViewPager {
    public boolean pageScrollEnabled = true;

    public CustomViewPager(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(@Nullable MotionEvent motionEvent) {
        if (getAdapter() == null) {
            return false;
        }
        PagerAdapter adapter = getAdapter();
        if ((adapter != null ? adapter.getCount() : 0) == 0) {
            return false;
        }
        return this.pageScrollEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(@Nullable MotionEvent motionEvent) {
        if (getAdapter() == null) {
            return false;
        }
        PagerAdapter adapter = getAdapter();
        if ((adapter != null ? adapter.getCount() : 0) == 0) {
            return false;
        }
        return this.pageScrollEnabled && super.onTouchEvent(motionEvent);
    }

    /**
     * Takes effect from the next touch event, including for a drag already under way, which then
     * stops reaching ViewPager.
     */
    public final void setPageScrollEnabled(boolean z) {
        this.pageScrollEnabled = z;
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
