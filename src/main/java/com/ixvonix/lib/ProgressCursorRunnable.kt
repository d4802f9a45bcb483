package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * Shows the progress cursor once the bar is laid out (kind 7): it shows while the painting is
 * started and not finished.
 */
class ProgressCursorRunnable(
    private val activity: PaintingTaskActivity,
    private val percent: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            7 -> activity.progressCursor?.visibility = if (percent in 1..99) View.VISIBLE else View.GONE
            else -> throw IllegalStateException("ProgressCursorRunnable kind $kind")
        }
    }
}
