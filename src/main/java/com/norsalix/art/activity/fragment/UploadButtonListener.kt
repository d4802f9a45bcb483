/*
 * Handles the upload button. Logged-in users get an upload dialog that cannot be cancelled. Others
 * get a login tip toast and a login flow started from the fragment with request code 114.
 */
package com.norsalix.art.activity.fragment

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.ToastUtils
import com.ixvonix.lib.UgcUploadHeader

internal class UploadButtonListener(
    private val parentActivity: FragmentActivity,
    private val parentFragment: PaintingTaskListFragment
) : UgcUploadHeader.OnUploadClickListener {


    override fun onUploadClick() {
        if (LoginHelper.isLoggedIn(parentActivity)) {
            UploadDialog().run {
                isCancelable = false
                show(parentActivity.supportFragmentManager, "upload_dialog")
            }
        } else {
            // The click source is stored before login starts, so it is already set when the login
            // result returns.
            parentFragment.lastClickSource = "click_upload_button"
            ToastUtils.makeText(parentActivity, R.string.ugc_upload_log_in_tips, Toast.LENGTH_SHORT).show()
            LoginHelper.login(parentFragment, parentActivity, 114)
        }

        // The click event is logged on both branches.
        Analytics.logEvent("UGC_UploadButton_onClick")
    }
}
