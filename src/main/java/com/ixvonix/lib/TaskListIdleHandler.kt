package com.ixvonix.lib

import android.os.MessageQueue
import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * Home-screen work put off until the main thread is idle; runs once. Kind 1 (after onCreate)
 * follows the launch intent's target and, when that chose no tab, opens the default tab. Kind 0
 * (a later resume) reloads the current tab when a painting was opened from it meanwhile.
 */
class TaskListIdleHandler(
    private val activity: PaintingTaskListActivity,
    private val kind: Int
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        if (activity.isFinishing || activity.isDestroyed) {
            return false
        }
        when (kind) {
            1 -> {
                activity.handleIntentTarget(activity.intent)
                if (activity.currentTab == null) {
                    activity.switchTab(
                        TabInfo.fromIndex(PaintingTaskListActivity.defaultIndex),
                        null,
                        false,
                        true
                    )
                }
            }
            0 -> {
                val tab = activity.currentTab
                if (activity.pendingTabRefresh && tab != null) {
                    activity.pendingTabRefresh = false
                    activity.switchTab(tab, null, false)
                }
            }
            else -> throw IllegalArgumentException("TaskListIdleHandler kind $kind")
        }
        return false
    }
}
