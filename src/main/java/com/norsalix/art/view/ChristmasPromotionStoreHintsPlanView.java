/*
 * Builds a promotional hint-plan card from XML attributes. The constructor reads the styled
 * attributes, picks one of three layouts, and finds the icon, title, action, background and
 * hint-action children in it. It then fills in the title, icon and action text. The title is built
 * from up to two string resources, followed by an optional " x " and raw text. After construction,
 * callers can change the icon, the background image and the hint-action background through the
 * public setters, and each setter ignores 0.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AppFlavor;
import com.norsalix.art.activity.BasePromotionActivity;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChristmasPromotionStoreHintsPlanView extends ConstraintLayout {

    @NotNull
    public final AppCompatImageView iconView;

    @NotNull
    public final AppCompatTextView actionView;

    @NotNull
    public final AppCompatImageView backgroundView;

    @NotNull
    public final View hintActionView;
    /**
     * Read from the attributes before inflation, where it only chooses between the large and the
     * standard layout; changing it afterwards does not re-inflate anything.
     */
    public boolean large;

    public ChristmasPromotionStoreHintsPlanView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.norsalix.art.R.styleable.ChristmasPromotionStoreHintsPlanView);
        try {
            int resourceId = typedArrayObtainStyledAttributes.getResourceId(3, 0);
            int resourceId2 = typedArrayObtainStyledAttributes.getResourceId(1, 0);
            String string2 = typedArrayObtainStyledAttributes.getString(2);
            int resourceId3 = typedArrayObtainStyledAttributes.getResourceId(5, 0);
            // Title parts are appended in a fixed order: the string of attribute 1, then the
            // string of attribute 5, then " x " with the raw text of attribute 2. Missing parts
            // are skipped. For example, with index 1 resolving to "Hints", index 2 holding "5" and
            // index 5 unset, the title becomes "Hints x 5". With only index 2 set, the title
            // starts with " x ".
            StringBuilder sb = new StringBuilder();
            if (resourceId2 != 0) {
                sb.append(context.getString(resourceId2));
            }
            if (resourceId3 != 0) {
                sb.append(context.getString(resourceId3));
            }
            if (string2 != null) {
                sb.append(" x ");
                sb.append(string2);
            }
            int resourceId4 = typedArrayObtainStyledAttributes.getResourceId(0, 0);
            this.large = typedArrayObtainStyledAttributes.getBoolean(4, false);
            // The card layout is used whenever either card flavor is active, or when the promotion
            // flavor runs with BasePromotionActivity.isCardStyle set. Only otherwise does large
            // choose between the large and the standard layout. Passing true attaches the inflated
            // tree as children of this view, so the findViewById calls below can reach it.
            LayoutInflater.from(context).inflate(AppFlavor.isCardStoreFlavor() || AppFlavor.isCardLayoutFlavor() || (AppFlavor.isPromotionFlavor() && BasePromotionActivity.isCardStyle) ? R.layout.layout_christmas_promotion_store_hints_plan_card : this.large ? R.layout.layout_christmas_promotion_store_hints_plan_large : R.layout.layout_christmas_promotion_store_hints_plan, this, true);
            // Each of the three layouts must contain every id looked up here, with a matching view
            // type, because the casts and the later setText and setter calls depend on it.
            View viewFindViewById = findViewById(com.applovin.mediation.adapters.bigo.R.id.iv_icon);
            this.iconView = (AppCompatImageView) viewFindViewById;
            View viewFindViewById2 = findViewById(com.applovin.mediation.adapters.bigo.R.id.tv_title);
            AppCompatTextView appCompatTextView = (AppCompatTextView) viewFindViewById2;
            View viewFindViewById3 = findViewById(R.id.tv_action);
            this.actionView = (AppCompatTextView) viewFindViewById3;
            View viewFindViewById4 = findViewById(R.id.iv_bg);
            this.backgroundView = (AppCompatImageView) viewFindViewById4;
            View viewFindViewById5 = findViewById(R.id.christmas_promotion_store_btn_hint_action);
            this.hintActionView = viewFindViewById5;
            appCompatTextView.setText(sb.toString());
            // getResourceId returned 0 for absent attributes, so the icon and action setters leave
            // the layout's own icon and text in place in that case.
            setIcon(resourceId);
            setAction(resourceId4);
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    private final void setAction(@StringRes int i) {
        if (i != 0) {
            this.actionView.setText(i);
        }
    }

    /**
     * Applies to the iv_bg child image, not to this layout itself; it takes a resource id and is
     * separate from View.setBackground(Drawable).
     */
    public final void setBackground(int i) {
        if (i != 0) {
            this.backgroundView.setBackgroundResource(i);
        }
    }

    /**
     * Sets the background of the hint-action child; 0 keeps whatever the layout defined.
     */
    public final void setHintActionResource(int i) {
        if (i != 0) {
            this.hintActionView.setBackgroundResource(i);
        }
    }

    public final void setIcon(@DrawableRes int i) {
        if (i != 0) {
            this.iconView.setImageResource(i);
        }
    }

    @Override
    protected void onMeasure(int i, int i2) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(i, i2);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
