/*
 * A popup card for one journey stage, filled from a JourneyStageInfo. setJourneyStageInfo binds
 * the title, start time, stage background, progress and button state in one step, while the
 * preview image is loaded with Glide only when the view becomes visible. setProgress serves both
 * as a binding step and as a public way to update progress later, and it relies on the bar's max
 * having been set already. An integer attribute read at construction can add a small top padding.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AppFlavor;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DisplayUtils;
import com.ixvonix.lib.LazyValue;
import com.ixvonix.lib.MathUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JourneyStageItemPopView extends ConstraintLayout {

    @NotNull
    public final AppCompatImageView previewImageView;

    @NotNull
    public final AppCompatTextView titleView;

    @NotNull
    public final AppCompatTextView progressTextView;

    @NotNull
    public final ProgressBar progressBar;

    @NotNull
    public final AppCompatTextView startTimeView;

    @NotNull
    public final AppCompatTextView buttonView;

    @Nullable
    public JourneyStageInfo journeyStageInfo;

    public JourneyStageItemPopView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    /**
     * i is a flag mask, not a style. If its bit with value 2 is set, the attribute set is dropped,
     * and the style passed on is always 0. The two-argument constructor passes 4, and 4 & 2 is 0,
     * so its attributes are kept.
     */
    public JourneyStageItemPopView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        if ((i & 2) != 0) {
            attributeSet = null;
        }
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.norsalix.art.R.styleable.JourneyStageItemPopView);
        int integer = typedArrayObtainStyledAttributes.getInt(0, 0);
        typedArrayObtainStyledAttributes.recycle();
        LayoutInflater.from(context).inflate(R.layout.view_journey_stage_pop_item, this, true);
        // Only the value 1 adds 6 dp of top padding; the default 0 and any other value leave the
        // padding unchanged.
        if (integer == 1) {
            setPaddingRelative(0, MathUtils.roundToInt(DisplayUtils.dpToPx(6.0f)), 0, 0);
        }
        this.previewImageView = (AppCompatImageView) findViewById(R.id.iv_stage_preview);
        this.titleView = (AppCompatTextView) findViewById(com.applovin.mediation.adapters.bigo.R.id.tv_title);
        this.progressTextView = (AppCompatTextView) findViewById(R.id.tv_progress);
        this.progressBar = (ProgressBar) findViewById(R.id.pb_complete_progress);
        this.startTimeView = (AppCompatTextView) findViewById(R.id.tv_start_time);
        this.buttonView = (AppCompatTextView) findViewById(R.id.tv_button);
    }

    /**
     * Stages 1 to 5 each select their theme drawable, and any other value gives 0, which removes
     * the background. For example, stage 3 uses img_pop_theme3 and stage 6 shows none.
     */
    private final void setStage(int i) {
        int iconRes;
        if (i == 1) {
            iconRes = R.drawable.img_pop_theme1;
        } else if (i == 2) {
            iconRes = R.drawable.img_pop_theme2;
        } else if (i == 3) {
            iconRes = R.drawable.img_pop_theme3;
        } else if (i == 4) {
            iconRes = R.drawable.img_pop_theme4;
        } else if (i != 5) {
            iconRes = 0;
        } else {
            iconRes = R.drawable.img_pop_theme5;
        }
        setBackgroundResource(iconRes);
    }

    @Nullable
    public final JourneyStageInfo getJourneyStageInfo() {
        return this.journeyStageInfo;
    }

    @Override
    public final void onVisibilityChanged(@NotNull View view, int i) {
        super.onVisibilityChanged(view, i);
        if (i == 0) {
            JourneyStageInfo journeyStageInfo = this.journeyStageInfo;
            if (journeyStageInfo != null && ContextUtils.isValidContext(getContext())) {
                Glide.with(getContext()).load(journeyStageInfo.previewUrl).into(this.previewImageView);
            }
        }
    }

    /**
     * Returns without touching any view when no info is set, so setting null leaves the previous
     * content on screen.
     */
    public final void bindStageInfo() {
        boolean zBooleanValue;
        JourneyStageInfo stageInfo = this.journeyStageInfo;
        if (stageInfo == null) {
            return;
        }
        this.titleView.setText(stageInfo.title);
        // Max must be set before setProgress, because setProgress reads getMax for its text and
        // the bar clamps progress to its max; reversing the order would show the old max.
        this.progressBar.setMax(stageInfo.maxProgress);
        this.startTimeView.setText(getContext().getString(R.string.start_time, stageInfo.startTime));
        setStage(stageInfo.stage);
        Context context = getContext();
        setProgress(stageInfo.getProgress(context));
        JourneyStageInfo currentInfo = this.journeyStageInfo;
        if (currentInfo != null) {
            zBooleanValue = ((Boolean) currentInfo.locked.getValue()).booleanValue();
        } else {
            zBooleanValue = false;
        }
        // A locked stage disables the button and shows the unlock text at 12; otherwise the button
        // is enabled with the ad action text at 18. Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
        if (zBooleanValue) {
            this.buttonView.setEnabled(false);
            this.buttonView.setText(getContext().getString(R.string.unlock));
            this.buttonView.setTextSize(1, 12.0f);
            return;
        }
        this.buttonView.setEnabled(true);
        this.buttonView.setText(getContext().getString(R.string.christmas_promotion_store_btn_hint_action_ad));
        this.buttonView.setTextSize(1, 18.0f);
    }

    public final void setJourneyStageInfo(@Nullable JourneyStageInfo journeyStageInfo) {
        this.journeyStageInfo = journeyStageInfo;
        bindStageInfo();
    }

    /**
     * The text uses i as given while the bar clamps it: with a max of 10, setProgress(12) fills
     * the bar but passes 12 and 10 to m_over_n.
     */
    public final void setProgress(int i) {
        this.progressBar.setProgress(i);
        this.progressTextView.setText(getContext().getString(R.string.m_over_n, Integer.valueOf(i), Integer.valueOf(this.progressBar.getMax())));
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
