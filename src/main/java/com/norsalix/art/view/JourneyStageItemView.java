/*
 * Shows one journey stage as a tile with a title, a stage picture, a progress picture, a lock icon
 * and a selection animation, all inflated from one layout. A caller passes a JourneyStageInfo to
 * setJourneyStageInfo, which stores it and calls refresh. refresh maps the stage number and the
 * progress count onto fixed drawables and switches the icons between a locked and an unlocked
 * look. The title text is set separately through setStageTitle; refresh never writes it.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.LazyValue;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JourneyStageItemView extends ConstraintLayout {

    /**
     * This class never touches the animation; the containing stage view shows and plays it on one
     * chosen tile.
     */
    @NotNull
    public final LottieAnimationView selectAnimation;
    @NotNull
    public final AppCompatImageView lockIcon;
    @NotNull
    public final AppCompatImageView stageIcon;
    @NotNull
    public final AppCompatImageView progressIcon;
    @NotNull
    public final TextView stageTitle;
    /**
     * Null until setJourneyStageInfo is called; while null, refresh only makes the title visible
     * and leaves the icons as inflated.
     */
    @Nullable
    public JourneyStageInfo journeyStageInfo;

    public JourneyStageItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot true, the layout's views become children of this tile, so the lookups
        // below search them. Each id must exist in that layout or its non-null check fails.
        LayoutInflater.from(context).inflate(R.layout.view_journey_stage_item, this, true);

        View findViewById = findViewById(R.id.lav_select);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.lav_select)");
        this.selectAnimation = (LottieAnimationView) findViewById;
        View findViewById2 = findViewById(R.id.iv_lock);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.iv_lock)");
        this.lockIcon = (AppCompatImageView) findViewById2;
        View findViewById3 = findViewById(R.id.iv_stage);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.iv_stage)");
        this.stageIcon = (AppCompatImageView) findViewById3;
        View findViewById4 = findViewById(R.id.iv_progress);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.iv_progress)");
        this.progressIcon = (AppCompatImageView) findViewById4;
        View findViewById5 = findViewById(R.id.tv_journey_stage);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.tv_journey_stage)");
        this.stageTitle = (TextView) findViewById5;
    }

    // Bit 2 of the mask means the attribute set falls back to null.
    public JourneyStageItemView(Context context, AttributeSet attributeSet, int defaultMask) {
        this(context, (defaultMask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Progress values 0 to 6 pick a drawable, so progress 3 shows ic_journey_start_3. Any other
     * value, such as 7 or -1, gives resource id 0, which leaves the progress icon with no image.
     */
    private final void setProgress(int progress) {
        int resId;
        switch(progress) {
            case 0:
                resId = R.drawable.ic_journey_start_0;
                break;
            case 1:
                resId = R.drawable.ic_journey_start_1;
                break;
            case 2:
                resId = R.drawable.ic_journey_start_2;
                break;
            case 3:
                resId = R.drawable.ic_journey_start_3;
                break;
            case 4:
                resId = R.drawable.ic_journey_start_4;
                break;
            case 5:
                resId = R.drawable.ic_journey_start_5;
                break;
            case 6:
                resId = R.drawable.ic_journey_start_6;
                break;
            default:
                resId = 0;
        }

        this.progressIcon.setImageResource(resId);
    }

    /**
     * Stage numbers run from 1 to 5. Stage 0, 6 or any other value maps to id 0, so the stage
     * picture is left empty.
     */
    private final void setStage(int stage) {
        int resId;
        switch(stage) {
            case 1:
                resId = R.drawable.ic_journey_theme1;
                break;
            case 2:
                resId = R.drawable.ic_journey_theme2;
                break;
            case 3:
                resId = R.drawable.ic_journey_theme3;
                break;
            case 4:
                resId = R.drawable.ic_journey_theme4;
                break;
            case 5:
                resId = R.drawable.ic_journey_theme5;
                break;
            default:
                resId = 0;
        }

        this.stageIcon.setImageResource(resId);
    }

    @Nullable
    public final JourneyStageInfo getJourneyStageInfo() {
        return this.journeyStageInfo;
    }

    public final void refresh() {
        // The title is made visible before the null check, so a tile without info still shows its
        // text.
        this.stageTitle.setVisibility(View.VISIBLE);
        JourneyStageInfo info = this.journeyStageInfo;
        if (info == null) {
            return;
        }
        this.setStage(info.stage);
        Context context = this.getContext();
        KotlinIntrinsics.checkNotNullExpressionValue(context, "context");
        // The count comes from the info and needs a context; its value then goes through the 0 to
        // 6 table above.
        this.setProgress(info.getProgress(context));
        // locked is a lazily held value read here as a Boolean; a null value would fail on
        // unboxing.
        if ((Boolean) info.locked.getValue()) {
            this.lockIcon.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the stage icon's space in the layout, while GONE takes the progress
            // icon out of it. The unlocked branch makes both visible again.
            this.stageIcon.setVisibility(View.INVISIBLE);
            this.progressIcon.setVisibility(View.GONE);
        } else {
            this.lockIcon.setVisibility(View.GONE);
            this.stageIcon.setVisibility(View.VISIBLE);
            this.progressIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passing null clears the stored info, but refresh then returns early, so the icons keep what
     * the previous info set.
     */
    public final void setJourneyStageInfo(@Nullable JourneyStageInfo info) {
        this.journeyStageInfo = info;
        this.refresh();
    }

    public final void setStageTitle(@NotNull String text) {
        KotlinIntrinsics.checkNotNullParameter(text, "text");
        this.stageTitle.setText(text);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is first reported to a touch-detection utility together with this view, then
        // dispatched as usual; the normal dispatch result is returned unchanged.
        DetectTouchUtils.viewOnTouch("bolts", JourneyStageItemView.this, ev);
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
