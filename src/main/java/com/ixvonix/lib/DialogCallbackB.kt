package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.PaintingTaskListFragment

/**
 * Closes the device check of a task-list login whose cloud save belongs to another device: no
 * sync runs, so the state leaves SYNCING for FAILED and the list keeps its local data.
 */
class DialogCallbackB(
    private val activity: FragmentActivity,
    private val fragment: PaintingTaskListFragment
) : SyncManager.DeviceChangedListener {

    override fun onClosed() {
        LogUtil.log(PaintingTaskListFragment.TAG, "cloud save belongs to another device; list of ${fragment.fromSource} keeps local data")
        SyncManager.setSyncStatus(activity, "FAILED")
    }
}
