/*
 * Inflates the shared highlight-area item layout, then reads three custom XML attributes: a
 * preview drawable, an initial check state and a fixed boolean that getAnimEffect returns. The
 * check mark can be shown or hidden later through setChecked, while the boolean value cannot
 * change after construction.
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
 * Settings choice of a thumbnail animation effect, on or off: a preview, a check mark and the value it stands for, all taken
 * from XML.
 */
public final class SettingsAnimEffectItem extends ConstraintLayout {
    public final AppCompatImageView metaphorView;
    public final AppCompatImageView checkedView;
    private final boolean value;

    public SettingsAnimEffectItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_settings_highlight_area_item, this, true);
        metaphorView = findViewById(R.id.iv_metaphor);
        checkedView = findViewById(R.id.iv_checked);
        // All three attributes are read before the array is recycled at the end; it must not be
        // used after recycle.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SettingsAnimEffectItem);
        // Without the metaphor attribute the gray highlight-area icon is shown.
        setMetaphor(attributes.getResourceId(R.styleable.SettingsAnimEffectItem_anim_effect_metaphor, R.drawable.icon_settings_highlight_area_gray));
        setChecked(attributes.getBoolean(R.styleable.SettingsAnimEffectItem_anim_effect_checked, false));
        // A missing value attribute makes this item stand for false.
        value = attributes.getBoolean(R.styleable.SettingsAnimEffectItem_anim_effect_value, false);
        attributes.recycle();
    }

    private void setMetaphor(@DrawableRes int resId) {
        metaphorView.setImageResource(resId);
    }

    public boolean getAnimEffect() {
        return value;
    }

    /**
     * Only toggles the mark's visibility and stores nothing, so the caller keeps track of which
     * item is checked.
     */
    public void setChecked(boolean checked) {
        checkedView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
