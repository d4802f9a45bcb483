package com.ixvonix.lib

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Shakes a gift icon when its reward is near. After a shake, [canShake] stays false until
 * [stopRunnable] runs, so the icon does not shake on every progress step.
 */
class GiftShakeAnimation(@JvmField val kind: Int) {
    @JvmField
    var canShake: Boolean = true

    @JvmField
    var handler: Handler = Handler(Looper.getMainLooper())

    lateinit var stopRunnable: Runnable

    @JvmField
    var giftView: View? = null

    lateinit var animator: ValueAnimator

    companion object {
        /** How long after a shake the icon may shake again. */
        const val SHAKE_PAUSE_MILLIS = 3000L
    }
}
