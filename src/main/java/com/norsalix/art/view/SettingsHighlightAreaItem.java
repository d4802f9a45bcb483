/*
 * Inflates the highlight-area item layout, then reads three custom XML attributes: a preview
 * drawable, an initial check state and an integer pattern that getHighlightPattern returns. The
 * check mark can be toggled later through setChecked, while the pattern value stays fixed once the
 * constructor has read it.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Settings choice of a highlight pattern (the colour marking the area being painted): a preview, a check mark and the value it stands for, all taken
 * from XML.
 */
public final class SettingsHighlightAreaItem extends ConstraintLayout {
    public final AppCompatImageView metaphorView;
    public final AppCompatImageView checkedView;
    private final int value;

    public SettingsHighlightAreaItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_settings_highlight_area_item, this, true);
        metaphorView = findViewById(R.id.iv_metaphor);
        checkedView = findViewById(R.id.iv_checked);
        // The three reads happen before recycle at the end; the array must not be used once
        // recycled.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SettingsHighlightAreaItem);
        // Without the metaphor attribute the gray highlight-area icon is shown.
        setMetaphor(attributes.getResourceId(R.styleable.SettingsHighlightAreaItem_highlight_metaphor, R.drawable.icon_settings_highlight_area_gray));
        setChecked(attributes.getBoolean(R.styleable.SettingsHighlightAreaItem_highlight_checked, false));
        // A missing pattern attribute gives 0.
        value = attributes.getInteger(R.styleable.SettingsHighlightAreaItem_highlight_pattern, 0);
        attributes.recycle();
    }

    private void setMetaphor(@DrawableRes int resId) {
        metaphorView.setImageResource(resId);
    }

    public int getHighlightPattern() {
        return value;
    }

    /**
     * Only changes the mark's visibility and keeps no checked state, so the caller decides which
     * item is marked.
     */
    public void setChecked(boolean checked) {
        checkedView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
