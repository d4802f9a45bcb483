package com.ixvonix.lib;

import android.view.View;
import android.view.animation.Animation;

/**
 * Slide animation listener for a view. Kind 0 (slide out): the view becomes INVISIBLE when the
 * slide ends. Kind 1 (slide in): the view becomes VISIBLE when the slide starts.
 */
public final class IndexedAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final int kind;

    public IndexedAnimationListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (kind == 1) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 0) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
