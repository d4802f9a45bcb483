package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.PaintingTaskActivity

/** A long press on the painting screen's hint button (kind 1) shows the hint guide again. */
class HintLongClickListener(private val activity: PaintingTaskActivity, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (kind != 1) throw IllegalStateException("HintLongClickListener kind $kind")
        PrefUtils.putBoolean(activity, "prefHintGuideShown", false)
        (activity.guideControllerLazy.value as PaintGuideController).showHintGuide()
        return true
    }
}
