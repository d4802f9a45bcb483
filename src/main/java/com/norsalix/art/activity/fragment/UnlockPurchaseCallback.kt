/*
 * Handles the load of a rewarded ad for unlocking a task. A failed load shows a short
 * unlock-failure toast. A successful load shows the given RewardedAd with an UnlockRewardCallback
 * for the same fragment, listener and brief, then logs the show under "category_pic".
 */
package com.norsalix.art.activity.fragment

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.RewardedAd
import com.ixvonix.lib.ToastUtils
import com.norsalix.art.model.PaintingTaskBrief

internal class UnlockPurchaseCallback(
    private val loader: RewardedAd,
    private val activity: FragmentActivity,
    private val fragment: PaintingTaskListFragment,
    private val taskClickListener: TaskClickListener,
    private val brief: PaintingTaskBrief
) : AdLoader.Listener() {

    override fun onAdLoadFailed(message: String?) {
        ToastUtils.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
    }

    override fun onAdLoaded(result: Any?) {
        // Unlike AdUnlockCallback, this shows the injected RewardedAd rather than the fragment's
        // top ad manager, and the reward callback keeps its own state instead of a shared flag.
        loader.show(activity, UnlockRewardCallback(fragment, taskClickListener, brief))
        Analytics.logAdShow("category_pic")
    }
}
