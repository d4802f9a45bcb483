package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.norsalix.art.activity.CardEventActivity

/**
 * Ends of the event screens' pulse animations: a pulse round runs again while its start button
 * stays active and the screen is in front. Kind 0: the card event screen; kind 8: the princess
 * event dialog, which also keeps its isAnimating flag.
 */
class SwitchAnimatorListener(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (kind == 8) {
            (target as PrincessEventDialogFragment).isAnimating = true
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val activity = target as CardEventActivity
                if (!activity.isFinishing && activity.vgStart?.isActivated == true) {
                    animation.start()
                }
            }
            8 -> {
                val fragment = target as PrincessEventDialogFragment
                if (fragment.isAnimating && fragment.isResumed && fragment.startLayout?.isActivated == true) {
                    animation.start()
                } else {
                    fragment.isAnimating = false
                }
            }
            else -> throw IllegalArgumentException("SwitchAnimatorListener kind $kind")
        }
    }
}
