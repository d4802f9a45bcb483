package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The end of a gift animation, chosen by kind: 3 ends the card-award opening and 5 the
 * double-hints opening (the overlay goes, the button shows, the callback hears); 6 ends a gift
 * icon's shake, which may shake again after a pause.
 */
class AnimationEndListener(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            3 -> {
                val animation = target as CardAwardAnimation
                animation.lightView?.clearAnimation()
                animation.container.visibility = View.GONE
                GiftFlyUpdate.reset(animation.container)
                animation.cardAwardLayout?.visibility = View.VISIBLE
                animation.callback?.onCardAwardAnimationEnd()
            }
            5 -> {
                val animation = target as DoubleHintsAnimation
                animation.lightView?.clearAnimation()
                animation.container.visibility = View.GONE
                GiftFlyUpdate.reset(animation.container)
                animation.isAnimating = false
                animation.doubleHintsLayout?.visibility = View.VISIBLE
                animation.callback?.onDoubleHintsAnimationEnd()
            }
            6 -> {
                val shake = target as GiftShakeAnimation
                shake.giftView?.rotation = 0f
                shake.handler.postDelayed(shake.stopRunnable, GiftShakeAnimation.SHAKE_PAUSE_MILLIS)
            }
            else -> throw IllegalStateException("AnimationEndListener kind $kind")
        }
    }
}
