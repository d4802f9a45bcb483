package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.internal.Ref;

/** Kind 2: fades the view with the animator's value (the painting view's blink); startTime is when the blink was built. */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;
    public final Ref.LongRef startTime;

    public AnimatorUpdateHandler(int kind, View view, Ref.LongRef startTime) {
        this.kind = kind;
        this.view = view;
        this.startTime = startTime;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setAlpha((Float) animation.getAnimatedValue());
    }
}
