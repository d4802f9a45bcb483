package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Chains the card-award opening: when a stage ends the next one starts. After the show stage
 * (kind 0) the count tip shows; after the spin (kind 1) it hides again.
 */
class CardAwardAnimatorListener(
    private val animation: CardAwardAnimation,
    private val next: Animator,
    private val kind: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        animation.countTipText.visibility = if (kind == 0) View.VISIBLE else View.GONE
        next.start()
    }
}
