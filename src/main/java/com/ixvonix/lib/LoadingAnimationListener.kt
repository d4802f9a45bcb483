package com.ixvonix.lib

import android.view.View
import android.view.animation.Animation
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * The end of the loading overlay's fade-out (kind 2): the overlay goes, its animation stops, and
 * the hint timer starts.
 */
class LoadingAnimationListener(private val activity: PaintingTaskActivity, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        if (kind != 2) throw IllegalStateException("LoadingAnimationListener kind $kind")
        activity.loadingView.visibility = View.GONE
        activity.loadingAnimation.hideLoading()
        activity.loadingAnimation.release()
        activity.loadingShowCount = 0
        activity.restartHintIdleTimer()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
