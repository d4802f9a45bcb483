/*
 * Shows one selectable skin choice as a picture and a check mark. The picture, the initial checked
 * state and a skin number all come from XML attributes at construction. Callers read the number
 * with getSkin and toggle the mark with setChecked.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.KotlinIntrinsics;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsSkinItem extends ConstraintLayout {
    @NotNull
    public final AppCompatImageView metaphorView;
    @NotNull
    public final AppCompatImageView checkedView;
    /**
     * Skin number from the layout attribute, 0 when none is given. It is public and not final, so
     * it can be changed after construction.
     */
    public int skin;

    public SettingsSkinItem(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        KotlinIntrinsics.checkNotNullParameter(context, "context");

        LayoutInflater.from(context).inflate(R.layout.layout_settings_highlight_area_item, this, true);

        View findViewById = this.findViewById(R.id.iv_metaphor);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_metaphor)");
        this.metaphorView = (AppCompatImageView) findViewById;
        findViewById = this.findViewById(R.id.iv_checked);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_checked)");
        this.checkedView = (AppCompatImageView) findViewById;

        // Indices 0, 1 and 2 are positions in the SettingsSkinItem styleable array and must match
        // its attribute order. With no attributes, each read returns its default: the gray icon,
        // unchecked, and skin 0.
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.norsalix.art.R.styleable.SettingsSkinItem);
        KotlinIntrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr…yleable.SettingsSkinItem)");

        this.setMetaphor(attributes.getResourceId(1, R.drawable.icon_settings_highlight_area_gray));
        this.setChecked(attributes.getBoolean(0, false));
        this.skin = attributes.getInteger(2, 0);

        // Recycled only after all three reads; the array must not be read after this.
        attributes.recycle();
    }

    private final void setMetaphor(@DrawableRes int resId) {
        this.metaphorView.setImageResource(resId);
    }

    public final int getSkin() {
        return this.skin;
    }

    public final void setChecked(boolean checked) {
        // GONE takes the check mark out of the layout instead of only hiding it.
        this.checkedView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports the touch, then returns the normal dispatch result.
        DetectTouchUtils.viewOnTouch("bolts", SettingsSkinItem.this, ev);
        boolean r = super.dispatchTouchEvent(ev);
        return r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean isAnalyticsOpen = false;
        if (!isAnalyticsOpen)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else
            setMeasuredDimension(0, 0);
    }
}
