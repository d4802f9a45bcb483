package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskActivity
import java.lang.ref.WeakReference

/**
 * The reward break's answer (kind 13): watching the ad gives the break's hints; declining goes back
 * to painting.
 */
class RewardBreakCallback(
    private val kind: Int,
    private val reference: WeakReference<PaintingTaskActivity>,
    private val owner: PaintingTaskActivity
) : RewardBreakDialogFragment.Callback {
    override fun onWatchAd(rewardCount: Int) {
        val activity = reference.get() ?: return
        activity.rewardBreakDialog = null
        activity.showHintAd(rewardCount, false, HintRewardType.ADS_BREAK)
    }

    override fun onDecline() {
        val activity = reference.get() ?: return
        activity.rewardBreakDialog = null
        activity.restartHintIdleTimer()
    }
}
