package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskListActivity
import java.util.TimerTask

/**
 * The home screen's account check, run by its timer while the user is signed in. Kind 1: asks the
 * cloud save which device wrote it last, which tells the user when another device took over.
 */
class LoginCheckTask(
    private val activity: PaintingTaskListActivity,
    private val kind: Int
) : TimerTask() {
    override fun run() {
        when (kind) {
            1 -> activity.runOnUiThread {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    DataSyncManager.checkDeviceInfoFromActivity(activity, "PaintingTaskListActivity")
                }
            }
            else -> throw IllegalArgumentException("LoginCheckTask kind $kind")
        }
    }
}
