/*
 * Carries out the watch-ad dialog's choices for one task brief. The withBottomAd flag picks the
 * fragment's bottom ad manager, or otherwise the reward or top ad path, in isAdLoaded, loadAd and
 * onWatchAd. Other choices open the promotion store, launch the unlock-all promotion screen, or
 * spend a ticket. Both onUnlocked and onClosed end by opening or starting the task.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.Ticket
import com.ixvonix.lib.UnlockTracker
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.model.PaintingTaskBrief

internal class TaskPurchaseOptionsListener(
    private val taskClickListener: TaskClickListener,
    private val brief: PaintingTaskBrief,
    private val fragment: PaintingTaskListFragment,
    private val activity: FragmentActivity,
    private val manager: FragmentManager
) : WatchAdDialog.Listener {

    /**
     * Bottom-ad readiness is read from the listener's fragment, while the other case defers to the
     * listener's own reward-ad check.
     */
    override fun isAdLoaded(withBottomAd: Boolean): Boolean {
        return if (withBottomAd) {
            val bottomAdManager = taskClickListener.fragment.bottomAdManager
            bottomAdManager.isLoaded()
        } else {
            taskClickListener.isRewardAdLoaded()
        }
    }

    override fun onStoreClick() {
        if (PromotionStoreDialog.canShow(activity)) {
            PromotionStoreDialog.newInstance("purchase").show(manager, "promotion_store_dialog")
        }
    }

    override fun loadAd(withBottomAd: Boolean) {
        if (withBottomAd) {
            // Ads load only while the fragment has an activity; a detached fragment skips the load
            // without notice.
            val activity = taskClickListener.fragment.activity
            if (activity != null) {
                taskClickListener.fragment.bottomAdManager.load(activity, null)
            }
        } else {
            val activity = taskClickListener.fragment.activity
            if (activity != null) {
                taskClickListener.fragment.topAdManager.load(activity, null)
            }
        }
    }

    override fun onUnlockAllClick() {
        // Nothing happens unless the fragment is added. pendingBrief is saved before launch, so it
        // is already set when the result for request code 102 returns.
        if (fragment.isAdded) {
            fragment.pendingBrief = brief
            fragment.startActivityForResult(
                ChristmasPromotionActivity.IntentFactory.createIntent(activity, false, null, null, "unlock_all", 0),
                102
            )
        }
    }

    override fun onWatchAd(withBottomAd: Boolean) {
        taskClickListener.showRewardAd(brief, withBottomAd)
    }

    override fun onUseTicket(): Boolean {
        // AppConfig.enableAdTicket chooses what is spent: an ad ticket from the ticket view model,
        // or else diamonds for TICKET_TYPE_AD.
        val isPro = if (AppConfig.enableAdTicket) {
            fragment.adTicketViewModel.useTicket()
        } else {
            fragment.diamondViewModel.consume(Ticket.TICKET_TYPE_AD)
        }
        // Only on success is the enter ad marked shown with true and the unlock recorded under the
        // brief's ad source; the dialog gets the same boolean back.
        if (isPro) {
            taskClickListener.markEnterAdShown(brief, true)
            UnlockTracker.markUnlocked(taskClickListener.unlockAdSource(brief))
        }
        return isPro
    }

    override fun onUnlocked() {
        taskClickListener.openOrStartTask(brief, true)
    }

    /**
     * Closing the dialog opens or starts the task just as an unlock does.
     */
    override fun onClosed() {
        taskClickListener.openOrStartTask(brief, true)
    }
}
