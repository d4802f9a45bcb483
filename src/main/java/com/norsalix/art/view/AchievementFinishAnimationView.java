/*
 * Shows a Lottie animation from the achievement_finish_animation.json asset. It plays once each
 * time the view is attached and is cancelled on detach. The view swallows every touch and always
 * measures as a fixed DebugFlags.dpToPx(290f) square.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.DebugFlags;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AchievementFinishAnimationView extends LottieAnimationView {

    public AchievementFinishAnimationView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // A repeat count of 0 plays the animation a single time.
        setRepeatCount(0);
        // 1 = restart from the beginning
        setRepeatMode(1);
        // Must come before setAnimation, which reads this flag when it loads the asset.
        setCacheComposition(false);
        setAnimation("achievement_finish_animation.json");
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        playAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every event, so touches never reach views beneath this one.
        return true;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured, so parent constraints and layout_width/height have no
        // effect on the final size.
        setMeasuredDimension((int) DebugFlags.dpToPx(290f), (int) DebugFlags.dpToPx(290f));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        DetectTouchUtils.viewOnTouch("com.airbnb.lottie",this,ev);
        return super.dispatchTouchEvent(ev);
    }
}
