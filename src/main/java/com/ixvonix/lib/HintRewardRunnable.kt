package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.CardEventInfo

/**
 * Hands out an earned reward on the painting screen: [count] card-event items when [isCardEvent],
 * else [count] hints from the store (a hint ad's were granted when earned); a reward icon then
 * flies to its counter.
 */
class HintRewardRunnable(
    private val isCardEvent: Boolean,
    private val activity: PaintingTaskActivity,
    private val count: Int
) : Runnable {
    override fun run() {
        if (activity.isFinishing || count <= 0) return
        if (isCardEvent) {
            val event = CardEventInfo.activateEvent ?: return
            event.addItem(count)
            val items = event.cardEventSaveInfo?.itemCount ?: 0
            if (activity.isCardEventActive) {
                activity.tvCardEventItemCount.text =
                    activity.getString(StringRes.watch_ad_to_unlock_dialog_button_diamond_count, items)
            }
        } else if (activity.rewardFromStore) {
            // A hint ad's reward was granted when earned (PaintingAdCallback.onRewarded); the
            // store's is granted here.
            activity.rewardFromStore = false
            activity.hintRewardViewModel.grantHints(count)
        }
        activity.createRewardFlyAnimation(isCardEvent).start()
        activity.restartHintIdleTimer()
    }
}
