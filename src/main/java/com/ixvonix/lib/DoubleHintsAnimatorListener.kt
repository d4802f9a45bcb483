package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Chains the double-hints opening: when a stage ends the next one starts. After the show stage
 * (kind 0) the gift opens.
 */
class DoubleHintsAnimatorListener(
    private val animation: DoubleHintsAnimation,
    private val next: Animator,
    private val kind: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        if (kind == 0) {
            animation.isGiftOpened = true
            animation.openGiftView?.playAnimation()
        }
        next.start()
    }
}
