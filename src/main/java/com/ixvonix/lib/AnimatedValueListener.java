/*
 * Routes each animator frame into an AnimatedIndicator. Type 0 copies the Float value into its
 * fraction, and any other type copies the Integer value into its alpha; both then redraw through
 * refresh().
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final AnimatedIndicator target;

    public AnimatedValueListener(AnimatedIndicator indicator, int i) {
        this.type = i;
        this.target = indicator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must emit Float values for type 0 and Integer values otherwise, or the cast
        // throws.
        switch (this.type) {
            case 0:
                float floatValue = (float) ((Float) valueAnimator.getAnimatedValue()).floatValue();
                AnimatedIndicator indicator = this.target;
                indicator.fraction = floatValue;
                indicator.refresh();
                return;
            default:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                AnimatedIndicator indicator2 = this.target;
                indicator2.alpha = intValue;
                indicator2.refresh();
                return;
        }
    }
}
