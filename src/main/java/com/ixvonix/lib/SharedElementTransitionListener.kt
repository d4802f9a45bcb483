package com.ixvonix.lib

import android.transition.Transition
import android.view.View
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * While the preview flies in from the list (the shared-element transition), the loading overlay's
 * other views stay hidden; they show when it has landed.
 */
class SharedElementTransitionListener(
    private val activity: PaintingTaskActivity,
    private vararg val views: View?
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        for (view in views) view?.visibility = View.INVISIBLE
    }

    override fun onTransitionEnd(transition: Transition) {
        transition.removeListener(this)
        if (!activity.isLoadingVisible()) return
        for (view in views) view?.visibility = View.VISIBLE
    }

    override fun onTransitionCancel(transition: Transition) {
        onTransitionEnd(transition)
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
