package com.ixvonix.lib

/** Work posted by an animation, chosen by kind. Kinds 10 and 11: a gift icon may shake again. */
class AnimatorRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10, 11 -> (target as GiftShakeAnimation).canShake = true
            else -> throw IllegalStateException("AnimatorRunnable kind $kind")
        }
    }
}
