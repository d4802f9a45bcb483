package com.ixvonix.lib

import android.animation.ValueAnimator
import android.view.View

/** Sizes the loading picture from an Int animator: kind 0 sets its width, kind 1 its height. */
class LoadingImageSizeUpdater(private val view: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val size = animation.animatedValue as Int
        val params = view.layoutParams ?: return
        if (kind == 0) params.width = size else params.height = size
        view.layoutParams = params
    }
}
