package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskActivity

/** The exit interstitial of the painting screen: once it closes or fails to show, the screen closes. */
class FinishAdCallback(private val activity: PaintingTaskActivity) : AdListener() {
    override fun onShow() {
        Analytics.tracker.logAdEvent(AdEventCode.AD_EVENT_CODE_DISPLAYED, false)
    }

    override fun onClosed() {
        PaintingTaskActivity.finishDirectly(activity)
    }

    override fun onFailed(errorMsg: String?) {
        PaintingTaskActivity.finishDirectly(activity)
    }
}
