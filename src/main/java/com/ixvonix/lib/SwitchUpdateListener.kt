package com.ixvonix.lib

import android.animation.ValueAnimator
import com.norsalix.art.activity.CardEventActivity

/**
 * Frames of the event screens' pulse animations: the animated value is the scale of the pulsing
 * start button. Kind 0: the card event's start button; kind 13: the princess event's; kind 4: an AnimatedView
 * popping in (0 to 1).
 */
class SwitchUpdateListener(private val target: Any, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        val view = when (kind) {
            0 -> (target as CardEventActivity).vgStart
            13 -> (target as PrincessEventDialogFragment).startLayout
            4 -> target as AnimatedView
            else -> throw IllegalArgumentException("SwitchUpdateListener kind $kind")
        } ?: return
        view.scaleX = scale
        view.scaleY = scale
    }
}
