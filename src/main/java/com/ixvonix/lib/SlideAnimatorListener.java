/*
 * Toggles the view's visibility at one edge of an animation, chosen by slideIn, and leaves the
 * other edge alone.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows a notice when its slide-in starts and hides it when its slide-out ends.
 */
public final class SlideAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final boolean slideIn;

    public SlideAnimatorListener(View view, boolean slideIn) {
        this.view = view;
        this.slideIn = slideIn;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The view becomes visible at the start so the slide-in shows; a slide-out hides it only
        // at its end, so its motion stays seen.
        if (slideIn) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!slideIn) {
            view.setVisibility(View.GONE);
        }
    }
}
