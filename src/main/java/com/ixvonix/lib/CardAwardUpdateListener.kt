package com.ixvonix.lib

import android.animation.ValueAnimator

/** Frames of the card-award opening: kind 0 shows the award, kind 1 moves it into its button. */
class CardAwardUpdateListener(
    private val animation: CardAwardAnimation,
    private val startX: FloatHolder,
    private val startY: FloatHolder,
    private val dx: FloatHolder,
    private val dy: FloatHolder,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        GiftFlyUpdate.apply(animation.container, animation.cardAwardLayout, startX, startY, dx, dy, fraction, kind)
    }
}
