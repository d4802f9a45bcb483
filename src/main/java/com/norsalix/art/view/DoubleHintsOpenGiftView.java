/*
 * A Lottie view that plays the open-gift animation at a fixed square size and consumes every touch
 * it receives.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.DebugFlags;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoubleHintsOpenGiftView extends LottieAnimationView {
    public DoubleHintsOpenGiftView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        KotlinChecks.checkNotNullParameter(context, "context");
        KotlinChecks.checkNotNullParameter(context, "context");
        // Caching is turned on before setAnimation, so the composition loaded for this asset name
        // can be reused by later views that name the same file.
        setCacheComposition(true);
        setAnimation("painting_open_gift_animation.json");
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size that super measured with DebugFlags.dpToPx(100) in both dimensions,
        // ignoring the incoming measure specs.
        setMeasuredDimension((int) DebugFlags.dpToPx(100.0f), (int) DebugFlags.dpToPx(100.0f));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returns true for every event, so touches stop here and do not reach views underneath.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
		// Each event is first passed to DetectTouchUtils.viewOnTouch with the Lottie package name,
		// then dispatched normally.
		DetectTouchUtils.viewOnTouch("com.airbnb.lottie", this, me);
		return super.dispatchTouchEvent(me);
	}
}
