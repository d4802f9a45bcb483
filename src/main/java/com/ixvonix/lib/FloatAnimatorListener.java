/*
 * Copies each frame's Float value from a ValueAnimator into one field of a
 * ProgressAnimationTarget, then calls invalidateTarget on that target. The type fixed in the
 * constructor picks the field, so each animated property needs its own listener instance.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class FloatAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final ProgressAnimationTarget owner;

    public FloatAnimatorListener(ProgressAnimationTarget progressAnimationTarget, int i) {
        this.type = i;
        this.owner = progressAnimationTarget;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 writes progressValue, type 1 writes scaleValue, and any other type writes
        // alphaValue. The cast to Float throws ClassCastException if the animator produces values
        // of another type, such as ints.
        switch (this.type) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ProgressAnimationTarget progressAnimationTarget = this.owner;
                progressAnimationTarget.progressValue = floatValue;
                progressAnimationTarget.invalidateTarget();
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ProgressAnimationTarget progressAnimationTarget2 = this.owner;
                progressAnimationTarget2.scaleValue = floatValue2;
                progressAnimationTarget2.invalidateTarget();
                return;
            // Catches every type other than 0 and 1, so an unexpected type still animates alpha
            // rather than failing.
            default:
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ProgressAnimationTarget progressAnimationTarget3 = this.owner;
                progressAnimationTarget3.alphaValue = floatValue3;
                progressAnimationTarget3.invalidateTarget();
                return;
        }
    }
}
