/*
 * Opens or starts the task after a shown ad closes, but only if a reward arrived first.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.AdLoader
import com.norsalix.art.model.PaintingTaskBrief

internal class UnlockRewardCallback(
    private val fragment: PaintingTaskListFragment,
    private val taskClickListener: TaskClickListener,
    private val brief: PaintingTaskBrief
) : AdLoader.Listener() {

    /**
     * Set only in onRewarded, so true means a reward arrived before the ad closed.
     */
    private var loadFailed = false

    override fun onAdClosed() {
        // The loading view is hidden on every close, rewarded or not.
        fragment.setLoadingAdVisible(false)
        if (loadFailed) {
            taskClickListener.openOrStartTask(brief, true)
        }
    }

    override fun onRewarded(code: Int, message: String?) {
        loadFailed = true
        taskClickListener.markEnterAdShown(brief, false)
    }
}
