package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * Events a home-screen page reports to the home screen. Kind 23: the gallery's long-press menu
 * shows or hides, and the home screen dims around the current tab while it shows.
 */
class TaskListEventCallback(
    private val activity: PaintingTaskListActivity,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(showing: Boolean) {
        when (kind) {
            23 -> activity.updateHighlight(showing)
            else -> throw IllegalArgumentException("TaskListEventCallback kind $kind")
        }
    }
}
