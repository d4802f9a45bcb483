package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * The painting screen's first-use guides, each shown once: how to paint (tap a numbered section)
 * and how to use a hint. Each is inflated from its stub on first show.
 */
class PaintGuideController(private val activity: PaintingTaskActivity) {

    /** Shows the painting guide unless it was shown before. */
    fun showPaintGuide() {
        if (PrefUtils.getBoolean(activity, "prefPaintGuideShown", false)) return
        val view = activity.paintGuideView ?: activity.stubPaintGuide?.inflate()?.also { activity.paintGuideView = it }
        view?.visibility = View.VISIBLE
    }

    /** Shows the hint guide unless it was shown before; it goes on a tap. */
    fun showHintGuide() {
        if (PrefUtils.getBoolean(activity, "prefHintGuideShown", false)) return
        val view = activity.hintGuideView ?: activity.stubHintGuide?.inflate()?.also { activity.hintGuideView = it }
        view ?: return
        view.visibility = View.VISIBLE
        view.setOnClickListener { it.visibility = View.GONE }
        PrefUtils.putBoolean(activity, "prefHintGuideShown", true)
        SyncManager.onDataChanged(activity, "type_shared_preference")
    }
}
