package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.Animation
import com.norsalix.art.activity.PaintingTaskActivity

/** When the loading picture has grown to the painting's size (kind 0), the overlay fades out. */
class LoadingImageAnimatorListener(
    private val kind: Int,
    private val activity: PaintingTaskActivity,
    private val fadeOut: Animation
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        if (kind != 0) throw IllegalStateException("LoadingImageAnimatorListener kind $kind")
        activity.loadingView.startAnimation(fadeOut)
    }
}
