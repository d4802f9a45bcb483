/*
 * Shows one daily reward: an icon with an optional framed background, a description, a coin
 * amount, and an optional progress bar with "m over n" text. The constructor reads the attributes,
 * inflates the item layout, hides the progress views, and then applies each attribute through the
 * same public setters that callers use later. Resource attributes default to -1, and the resource
 * setters treat -1 as "leave unchanged", while the coin amount is always written. rewardAmount is
 * shared by setCoinsAmount, setRewardAmount and getRewardAmount.
 */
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
    /**
     * Holds the last value passed to setCoinsAmount or setRewardAmount; only setCoinsAmount also
     * refreshes the displayed text.
     */
    public int rewardAmount;

    @Nullable
    public WeakReference<Bitmap> cachedBitmap;
    /**
     * Padding in pixels, applied on all four sides of the icon only when a foreground drawable is
     * set.
     */
    public int iconPadding;

    public DailyRewardsItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, com.norsalix.art.R.styleable.DailyRewardsItemView);
        try {
            int iconRes = typedArray.getResourceId(2, -1);
            int iconForegroundRes = typedArray.getResourceId(3, -1);
            // the attribute holds the padding in dp
            this.iconPadding = MathUtils.roundToInt(DisplayUtils.dpToPx(typedArray.getInteger(4, 0)));
            int descriptionRes = typedArray.getResourceId(1, -1);
            // Defaults to 0 and, unlike the resource attributes, is passed on without a check, so
            // the amount text is always filled.
            int coinsAmount = typedArray.getInteger(0, 0);
            LayoutInflater.from(context).inflate(R.layout.layout_daily_rewards_item, this, true);
            this.iconView = (AppCompatImageView) findViewById(com.applovin.mediation.adapters.bigo.R.id.iv_icon);
            this.descriptionView = (AppCompatTextView) findViewById(R.id.tv_description);
            this.coinsAmountView = (AppCompatTextView) findViewById(R.id.tv_coins_amount);
            this.progressTextView = (AppCompatTextView) findViewById(R.id.tv_progress);
            this.progressBar = (ProgressBar) findViewById(R.id.progress);
            // Both progress views start hidden and appear only through updateProgress.
            this.progressBar.setVisibility(View.GONE);
            this.progressTextView.setVisibility(View.GONE);
            setIcon(iconRes);
            setIconForeground(iconForegroundRes);
            setDescriptionText(descriptionRes);
            setCoinsAmount(coinsAmount);
        } finally {
            typedArray.recycle();
        }
    }

    public final int getRewardAmount() {
        return this.rewardAmount;
    }

    /**
     * For example, updateProgress(3, 7, true) shows the bar at 3 of 7 and passes 3 and 7 to
     * m_over_n. A later call with showText false keeps the bar visible, since nothing in this
     * class hides the bar again. The text uses the raw value, so updateProgress(9, 7, true) fills
     * the bar but still shows 9 and 7.
     */
    public final void updateProgress(int progress, int max, boolean showText) {
        this.progressBar.setVisibility(View.VISIBLE);
        ProgressBar progressBar = this.progressBar;
        progressBar.setMax(max);
        // The bar follows progress, and ProgressBar itself keeps it within the max set above.
        progressBar.setProgress(progress);
        // showText decides whether the "m over n" text is shown. When false the text is hidden again.
        if (showText) {
            this.progressTextView.setVisibility(View.VISIBLE);
            this.progressTextView.setText(getContext().getString(R.string.m_over_n, Integer.valueOf(progress), Integer.valueOf(max)));
            return;
        }
        this.progressTextView.setVisibility(View.GONE);
    }

    /**
     * amount is a coin count. It is stored as rewardAmount and formatted through multiply_n.
     */
    public final void setCoinsAmount(@StringRes int amount) {
        rewardAmount = amount;
        coinsAmountView.setText(getContext().getString(R.string.multiply_n, Integer.valueOf(amount)));
    }

    public final void setDescriptionText(@StringRes int textRes) {
        if (textRes == -1) {
            return;
        }
        this.descriptionView.setText(textRes);
    }

    public final void setIcon(@DrawableRes int iconRes) {
        if (iconRes == -1) {
            return;
        }
        this.iconView.setImageResource(iconRes);
    }

    /**
     * The drawable becomes the icon's background, and the padding insets the image so that the
     * background shows around it. Passing the theme lets theme attributes inside the drawable
     * resolve. Calling it again replaces the background but applies the same padding.
     */
    public final void setIconForeground(@DrawableRes int drawableRes) {
        if (drawableRes == -1) {
            return;
        }
        Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), drawableRes, getContext().getTheme());
        this.iconView.setBackground(drawable);
        this.iconView.setPadding(this.iconPadding, this.iconPadding, this.iconPadding, this.iconPadding);
    }

    /**
     * Changes only the stored amount; the amount text keeps showing the earlier value.
     */
    public final void setRewardAmount(int amount) {
        this.rewardAmount = amount;
    }

    /**
     * Setting a Spanned keeps its styling spans, unlike the resource overload, which takes plain
     * string resources.
     */
    public final void setDescriptionText(@NotNull Spanned spanned) {
        this.descriptionView.setText(spanned);
    }

    /**
     * Posting defers the work to the icon view's message queue on the UI thread; the path,
     * including null, is handed to IconPathRunnable as given.
     */
    public final void setIcon(@Nullable String str) {
        this.iconView.post(new IconPathRunnable(7, str, this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
