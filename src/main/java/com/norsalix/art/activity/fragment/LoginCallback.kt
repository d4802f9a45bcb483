/*
 * Reacts to the result of a login. Failure shows a toast. Success opens the upload dialog if the
 * upload button started the login, then starts a device check that can end in a failure, a
 * device-changed dialog or a sync dialog. Both outcomes log "Login_onCreate" with "from" and
 * "result", then clear fragment.lastClickSource.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.DialogCallbackA
import com.ixvonix.lib.DialogCallbackB
import com.ixvonix.lib.LogUtil
import com.ixvonix.lib.LoginManager
import com.ixvonix.lib.SyncManager
import com.ixvonix.lib.ToastUtils

class LoginCallback(private val parentActivity: FragmentActivity, private val fragment: PaintingTaskListFragment) : LoginManager.TaskCallback {

    override fun onFailure() {
        ToastUtils.makeText(parentActivity, fragment.getString(R.string.log_in_failed), Toast.LENGTH_LONG).show()
        Analytics.logEvent(
            Bundle().apply {
                // "from" is "upload" only when the upload button triggered the login; otherwise it
                // is empty.
                if (fragment.lastClickSource == "click_upload_button") {
                    putString("from", "upload")
                } else {
                    putString("from", "")
                }
                putString("result", "fail")
            },
            "Login_onCreate"
        )
        // Cleared only after it has been read, so a later login is not logged under this click.
        fragment.lastClickSource = null
    }

    override fun onSuccess() {
        if (fragment.lastClickSource == "click_upload_button") {
            val fm: FragmentManager = parentActivity.supportFragmentManager
            // The dialog cannot be dismissed by back or outside taps.
            val dialog = UploadDialog().apply { isCancelable = false }
            dialog.show(fm, "upload_dialog")
        }
        Analytics.logEvent(
            Bundle().apply {
                if (fragment.lastClickSource == "click_upload_button") {
                    putString("from", "upload")
                } else {
                    putString("from", "")
                }
                putString("result", "success")
            },
            "Login_onCreate"
        )
        // This reset must come after both reads of lastClickSource above, or the upload dialog and
        // the "from" value would be lost.
        fragment.lastClickSource = null

        // Status is SYNCING while the device check runs; only the failure path below sets it to
        // FAILED.
        SyncManager.setSyncStatus(parentActivity, "SYNCING")
        SyncManager.checkDeviceInfo(parentActivity, object : SyncManager.DeviceCheckCallback {
            override fun onFailure(e: Throwable) {
                LogUtil.e(PaintingTaskListFragment.TAG, "check device info failed: ${e.message}")
                ToastUtils.makeText(parentActivity, fragment.getString(R.string.log_in_failed), Toast.LENGTH_LONG).show()
                SyncManager.setSyncStatus(parentActivity, "FAILED")
            }

            override fun onDeviceChanged() {
                // If the fragment is no longer attached, activity is null and no dialog is shown.
                fragment.activity?.let { activity ->
                    SyncManager.showDeviceChangedDialog(activity, DialogCallbackB(activity, fragment))
                }
            }

            // Required sync passes true to showSyncDialog; the optional case below passes false.
            override fun onSyncRequired() {
                fragment.activity?.let { activity ->
                    SyncManager.showSyncDialog(activity, DialogCallbackA(activity, fragment), true)
                }
            }

            override fun onSyncOptional() {
                fragment.activity?.let { activity ->
                    SyncManager.showSyncDialog(activity, DialogCallbackA(activity, fragment), false)
                }
            }

        })

    }
}
