/*
 * A store item tile whose background, icon, count text and starting price come from XML attributes
 * read once in the constructor. After that, setPrice replaces the price text and setLock shows or
 * hides a lock icon. isLocked reads that icon's visibility, so the icon is the only record of the
 * locked state.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.Ids;
import com.ixvonix.lib.Layouts;
import com.ixvonix.lib.Styleables;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventStorePropsView extends ConstraintLayout {
    @NotNull
    public final AppCompatImageView lockIcon;
    @NotNull
    public final AppCompatTextView priceView;
    @NotNull
    public final View rootView;

    public EventStorePropsView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // The TypedArray is recycled in the finally block, so it is released even if inflation or
        // a cast throws.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.EventStorePropsView);
        try {
            // Inflation has to come before the findViewById calls, because the children exist only
            // once the layout is attached to this view.
            LayoutInflater.from(context).inflate(Layouts.layout_event_store_props_item, this, true);
            // 0 means the attribute was not set. The checks below then keep the layout's own
            // background and image.
            int resourceId = typedArray.getResourceId(Styleables.EventStorePropsView_props_background, 0);
            int iconResourceId = typedArray.getResourceId(Styleables.EventStorePropsView_props_icon, 0);
            // getString gives null for an unset attribute, and the setText calls below then show
            // empty text.
            String number = typedArray.getString(Styleables.EventStorePropsView_props_number);
            String defaultPrice = typedArray.getString(Styleables.EventStorePropsView_default_price);
            View propsView = findViewById(Ids.iv_props);
            AppCompatImageView appCompatImageView = (AppCompatImageView) propsView;
            View countView = findViewById(Ids.tv_count);
            AppCompatTextView appCompatTextView = (AppCompatTextView) countView;
            View priceTextView = findViewById(Ids.tv_price);
            this.priceView = (AppCompatTextView) priceTextView;
            View rootContainer = findViewById(Ids.view_root);
            this.rootView = rootContainer;
            View lockView = findViewById(Ids.iv_lock);
            this.lockIcon = (AppCompatImageView) lockView;
            if (resourceId != 0) {
                this.rootView.setBackgroundResource(resourceId);
            }
            if (iconResourceId != 0) {
                appCompatImageView.setImageResource(iconResourceId);
            }
            appCompatTextView.setText(number);
            this.priceView.setText(defaultPrice);
        } finally {
            typedArray.recycle();
        }
    }

    public final boolean isLocked() {
        // 0 is VISIBLE; INVISIBLE and GONE both count as unlocked.
        return this.lockIcon.getVisibility() == 0;
    }

    public final void setLock(boolean z) {
        int i;
        AppCompatImageView appCompatImageView = this.lockIcon;
        // true shows the lock (0, VISIBLE). false uses 8, GONE, so the icon also gives up its
        // layout space.
        if (z) {
            i = 0;
        } else {
            i = 8;
        }
        appCompatImageView.setVisibility(i);
    }

    public final void setPrice(@NotNull String price) {
        this.priceView.setText(price);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return EventStorePropsView.super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(i, i2);
        }
    }
}
