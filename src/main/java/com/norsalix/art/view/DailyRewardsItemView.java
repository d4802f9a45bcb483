package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.DisplayUtils;
import com.ixvonix.lib.IconPathRunnable;
import com.ixvonix.lib.MathUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Daily reward row with icon, description and an "×n" coin amount. The progress bar and progress
 * text stay hidden until updateProgress is called.
 */
public final class DailyRewardsItemView extends ConstraintLayout {
    @NotNull
    public final AppCompatImageView iconView;

    @NotNull
    public final AppCompatTextView descriptionView;

    @NotNull
    public final AppCompatTextView coinsAmountView;

    @NotNull
    public final AppCompatTextView progressTextView;

    @NotNull
    public final ProgressBar progressBar;
    public int rewardAmount;

    @Nullable
    public WeakReference<Bitmap> cachedBitmap;
    public int iconPadding;

    public DailyRewardsItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.norsalix.art.R.styleable.DailyRewardsItemView);
        try {
            // -1 is the "not set" default for the resource attributes, and the setters skip -1. A
            // value of 0 is passed through.
            int resourceId = typedArrayObtainStyledAttributes.getResourceId(2, -1);
            int resourceId2 = typedArrayObtainStyledAttributes.getResourceId(3, -1);
            // the attribute holds the padding in dp
            this.iconPadding = MathUtils.roundToInt(DisplayUtils.dpToPx(typedArrayObtainStyledAttributes.getInteger(4, 0)));
            int resourceId3 = typedArrayObtainStyledAttributes.getResourceId(1, -1);
            int integer = typedArrayObtainStyledAttributes.getInteger(0, 0);
            LayoutInflater.from(context).inflate(R.layout.layout_daily_rewards_item, this, true);
            this.iconView = (AppCompatImageView) findViewById(com.applovin.mediation.adapters.bigo.R.id.iv_icon);
            this.descriptionView = (AppCompatTextView) findViewById(R.id.tv_description);
            this.coinsAmountView = (AppCompatTextView) findViewById(R.id.tv_coins_amount);
            this.progressTextView = (AppCompatTextView) findViewById(R.id.tv_progress);
            this.progressBar = (ProgressBar) findViewById(R.id.progress);
            this.progressBar.setVisibility(View.GONE);
            this.progressTextView.setVisibility(View.GONE);
            setIcon(resourceId);
            setIconForeground(resourceId2);
            setDescriptionText(resourceId3);
            setCoinsAmount(integer);
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public final int getRewardAmount() {
        return this.rewardAmount;
    }

    public final void updateProgress(int i, int i2, boolean z) {
        this.progressBar.setVisibility(View.VISIBLE);
        ProgressBar progressBar = this.progressBar;
        progressBar.setMax(i2);
        // The bar follows i, and ProgressBar itself keeps it within the max set above.
        progressBar.setProgress(i);
        // z decides whether the "m over n" text is shown. When false the text is hidden again.
        if (z) {
            this.progressTextView.setVisibility(View.VISIBLE);
            this.progressTextView.setText(getContext().getString(R.string.m_over_n, Integer.valueOf(i), Integer.valueOf(i2)));
            return;
        }
        this.progressTextView.setVisibility(View.GONE);
    }

    /**
     * i is a coin count. It is stored as rewardAmount and formatted through multiply_n.
     */
    public final void setCoinsAmount(@StringRes int i) {
        rewardAmount = i;
        coinsAmountView.setText(getContext().getString(R.string.multiply_n, Integer.valueOf(i)));
    }

    public final void setDescriptionText(@StringRes int i) {
        if (i == -1) {
            return;
        }
        this.descriptionView.setText(i);
    }

    public final void setIcon(@DrawableRes int i) {
        if (i == -1) {
            return;
        }
        this.iconView.setImageResource(i);
    }

    public final void setIconForeground(@DrawableRes int i) {
        if (i == -1) {
            return;
        }
        // The drawable becomes the icon's background, and the equal padding on all sides insets
        // the image inside it.
        Drawable drawableB = ResourcesCompat.getDrawable(getContext().getResources(), i, getContext().getTheme());
        this.iconView.setBackground(drawableB);
        this.iconView.setPadding(this.iconPadding, this.iconPadding, this.iconPadding, this.iconPadding);
    }

    /**
     * Only the field changes. Use setCoinsAmount to update the displayed amount as well.
     */
    public final void setRewardAmount(int i) {
        this.rewardAmount = i;
    }

    public final void setDescriptionText(@NotNull Spanned spanned) {
        this.descriptionView.setText(spanned);
    }

    public final void setIcon(@Nullable String str) {
        // The work is posted to the icon view's queue, so it runs later on the UI thread rather
        // than within this call.
        this.iconView.post(new IconPathRunnable(7, str, this));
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
