/*
 * Reacts to the load of a reward ad meant to unlock a painting task. A failed load shows a short
 * unlock-failure toast. A successful load shows the fragment's top ad and logs the show under
 * "category_pic".
 */
package com.norsalix.art.activity.fragment

import android.app.Activity
import android.widget.Toast
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.BooleanHolder
import com.ixvonix.lib.ToastUtils
import com.norsalix.art.model.PaintingTaskBrief

internal class AdUnlockCallback(
    private val fragment: PaintingTaskListFragment,
    private val activity: Activity,
    private val flag: BooleanHolder,
    private val listener: TaskClickListener,
    private val brief: PaintingTaskBrief
) : AdLoader.Listener() {

    override fun onAdLoadFailed(message: String?) {
        ToastUtils.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
    }

    override fun onAdLoaded(result: Any?) {
        // The same flag object goes to the reward callback, which sets it on reward and reads it
        // when the ad closes.
        fragment.topAdManager.show(activity, AdUnlockRewardCallback(fragment, flag, listener, brief))
        Analytics.logAdShow("category_pic")
    }
}
