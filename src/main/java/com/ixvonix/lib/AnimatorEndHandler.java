package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/** Kind 1: when the blink ends (or is cancelled) the view is fully shown again and the animator lets go of it. */
public final class AnimatorEndHandler extends AnimatorListenerAdapter {
    public final Context context;
    public final View view;
    public final ValueAnimator animator;
    public final int kind;

    public AnimatorEndHandler(Context context, View view, ValueAnimator animator, int kind) {
        this.context = context;
        this.view = view;
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.setAlpha(1f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setAlpha(1f);
        animator.removeAllUpdateListeners();
    }
}
