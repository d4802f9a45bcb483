package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * Home-screen work run in its lifecycle scope. Kind 0: a painting was opened from the home
 * screen, so the current tab is reloaded on return (TaskListIdleHandler kind 0).
 */
class TaskListAction(
    private val activity: PaintingTaskListActivity,
    private val kind: Int
) {
    suspend fun invoke() {
        when (kind) {
            0 -> activity.pendingTabRefresh = true
            else -> throw IllegalArgumentException("TaskListAction kind $kind")
        }
    }
}
