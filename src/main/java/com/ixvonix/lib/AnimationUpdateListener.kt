package com.ixvonix.lib

import android.animation.ValueAnimator

/**
 * Frames of the painting screen's gift animations, chosen by kind: 5 spins the card award's
 * background, 7 pulses the double-hints gift, 8 tilts a shaking gift icon.
 */
class AnimationUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        when (kind) {
            5 -> (target as CardAwardAnimation).backgroundView?.rotation = value
            7 -> {
                val animation = target as DoubleHintsAnimation
                animation.container.scaleX = value
                animation.container.scaleY = value
            }
            8 -> (target as GiftShakeAnimation).giftView?.rotation = value
            else -> throw IllegalStateException("AnimationUpdateListener kind $kind")
        }
    }
}
