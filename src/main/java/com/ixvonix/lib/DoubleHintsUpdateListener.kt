package com.ixvonix.lib

import android.animation.ValueAnimator

/** Frames of the double-hints opening: kind 0 shows the gift, kind 1 moves it into its button. */
class DoubleHintsUpdateListener(
    private val animation: DoubleHintsAnimation,
    private val startX: FloatHolder,
    private val startY: FloatHolder,
    private val dx: FloatHolder,
    private val dy: FloatHolder,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        GiftFlyUpdate.apply(animation.container, animation.doubleHintsLayout, startX, startY, dx, dy, fraction, kind)
    }
}
