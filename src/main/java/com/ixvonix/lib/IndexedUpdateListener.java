package com.ixvonix.lib;

import android.animation.ValueAnimator;

import com.norsalix.art.view.CheckInDayView;

/**
 * Animator update listeners of several views, chosen by kind.
 */
public final class IndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public IndexedUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 4: {
                // Today's check-in cell pulses: the animated value is its scale.
                CheckInDayView view = (CheckInDayView) target;
                float scale = (Float) animation.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
            }
            default:
                throw new IllegalStateException("No update listener of kind " + kind);
        }
    }
}
