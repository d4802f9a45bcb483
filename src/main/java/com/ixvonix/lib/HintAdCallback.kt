package com.ixvonix.lib

import android.widget.Toast
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * The load of a hint ad on the painting screen: once loaded it shows, and [PaintingAdCallback]
 * hands out the reward ([count] hints, or card-event items when [isCardProps]); a failed load says
 * so and lets the hint timer run again.
 */
class HintAdCallback(
    private val type: HintRewardType,
    private val activity: PaintingTaskActivity,
    private val adType: StringHolder,
    private val ad: AdPlacement,
    private val useInterstitial: Boolean,
    private val placement: String,
    private val isCardProps: Boolean,
    private val count: Int
) : AdListener() {
    override fun onLoaded(loaded: Any?) {
        if (activity.isFinishing) return
        ad.show(activity, PaintingAdCallback(useInterstitial, placement, activity, isCardProps, count, type))
    }

    override fun onFailed(errorMsg: String?) {
        if (activity.isFinishing) return
        Toast.makeText(activity, StringRes.load_ad_fail, Toast.LENGTH_SHORT).show()
        activity.restartHintIdleTimer()
    }
}
