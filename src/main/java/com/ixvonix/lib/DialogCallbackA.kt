package com.ixvonix.lib

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.norsalix.art.activity.fragment.PaintingTaskListFragment

/**
 * The answer to the sync dialog shown after a login from the task list. Sync: a required sync
 * uploads this device's data (nothing is in the cloud yet), an optional one syncs both ways; the
 * list reloads when it ends well. Later: the sync is left undone and the state leaves SYNCING.
 */
class DialogCallbackA(
    private val activity: FragmentActivity,
    private val fragment: PaintingTaskListFragment
) : SyncManager.SyncDialogListener {

    override fun onSync(required: Boolean) {
        val listener = object : SyncListener {
            override fun onSuccess() {
                if (fragment.isAdded) {
                    fragment.model.refresh()
                }
            }

            override fun onError(error: Throwable) {
                LogUtil.e(PaintingTaskListFragment.TAG, "sync after log in failed: ${error.message}")
                SyncManager.setSyncStatus(activity, "FAILED")
                if (DeviceChecker.canShowDialog(activity)) {
                    ToastUtils.makeText(activity, activity.getString(R.string.log_in_failed), Toast.LENGTH_LONG).show()
                }
            }
        }
        if (required) {
            DataSyncManager.uploadAllDataToOnline(activity, listener)
        } else {
            DataSyncManager.syncAllData(activity, listener, false)
        }
    }

    override fun onLater() {
        SyncManager.setSyncStatus(activity, "FAILED")
    }
}
