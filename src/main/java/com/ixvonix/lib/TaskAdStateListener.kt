package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskActivity

/**
 * Hears when an ad place has an ad ready (kind 1: the painting screen): when the hint rewarded ad
 * has loaded, the hint counter drops its "ad" label wait.
 */
class TaskAdStateListener(private val activity: PaintingTaskActivity, private val kind: Int) : AdManager.StateListener {
    override fun onAdLoaded(placementId: String) {
        if (kind != 1 || activity.isFinishing) return
        if (placementId == activity.hintRewardedAd.placementId) {
            activity.updateHintCount()
        }
    }
}
