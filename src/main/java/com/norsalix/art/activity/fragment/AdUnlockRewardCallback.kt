/*
 * Handles a shown reward ad for an unlock through a shared flag. onRewarded sets the flag and
 * marks the enter ad as shown with false. onAdClosed hides the loading-ad view and opens or starts
 * the task only if the flag is set, so closing without a reward leaves the task unopened.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.BooleanHolder
import com.norsalix.art.model.PaintingTaskBrief

internal class AdUnlockRewardCallback(
    private val fragment: PaintingTaskListFragment,
    private val flag: BooleanHolder,
    private val taskClickListener: TaskClickListener,
    private val brief: PaintingTaskBrief
) : AdLoader.Listener() {
    override fun onAdClosed() {
        fragment.setLoadingAdVisible(false)
        if (flag.value) {
            taskClickListener.openOrStartTask(brief, true)
        }
    }

    override fun onRewarded(code: Int, message: String?) {
        flag.value = true
        taskClickListener.markEnterAdShown(brief, false)
    }
}
