package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.PaintingTaskListFragment

/**
 * Closes the device check of a task-list login whose cloud save was made on another device: once
 * the notice is closed the save is brought here, as the sync dialog's Sync does for a save of this
 * device (DialogCallbackA, DataSyncManager.syncAllData, which trusts a save from another device,
 * merges it with this device's data and names this device its owner).
 */
class DialogCallbackB(
    private val activity: FragmentActivity,
    private val fragment: PaintingTaskListFragment
) : SyncManager.DeviceChangedListener {

    override fun onClosed() {
        LogUtil.log(PaintingTaskListFragment.TAG, "cloud save of another device; loading it into the list of ${fragment.fromSource}")
        DialogCallbackA(activity, fragment).onSync(false)
    }
}
