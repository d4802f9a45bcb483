package com.norsalix.art.activity.fragment

import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixvonix.lib.AdListener
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.RewardAdManager
import com.ixvonix.lib.UnlockTracker
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.ad.InterstitialHelper
import com.norsalix.art.model.PaintingTaskBrief

/*
 * The gallery's new-card interstitial (TaskClickListener.unlockNewTask; places in UnlockNewAdConfig):
 * what happens once it ends, and the wait for it to load.
 */

/** Once the new-card interstitial has closed or could not show, the task opens where it was tapped. */
class UnlockNewAdCallback(
    private val fragment: PaintingTaskListFragment,
    private val brief: PaintingTaskBrief,
    private val fromSource: String?,
    private val position: Int
) : AdListener() {
    private var opened = false

    override fun onShow() {
        fragment.setLoadingAdVisible(false)
    }

    override fun onClosed() = open()

    override fun onFailed(errorMsg: String?) = open()

    private fun open() {
        fragment.setLoadingAdVisible(false)
        if (opened) return
        opened = true
        fragment.pendingBrief = null
        fragment.openTask(position, brief, fromSource)
    }
}

/**
 * Waits for the new-card interstitial while the loading view shows: every [interval] ms (ten
 * times) it looks whether the ad is ready and shows it (marking the task's enter ad as shown).
 * If none came, the task opens without it.
 */
class UnlockNewAdTimer(
    private val fragment: PaintingTaskListFragment,
    private val activity: FragmentActivity,
    private val listener: TaskClickListener,
    private val brief: PaintingTaskBrief,
    private val fromSource: String?,
    private val position: Int,
    interval: Long
) : CountDownTimer(interval * 10, interval) {
    override fun onTick(millisUntilFinished: Long) {
        if (InterstitialHelper.isReady(activity, UnlockNewAdConfig.placements)) {
            cancel()
            fragment.hintTimer = null
            if (listener.showUnlockNewAd(position, brief, fromSource)) {
                RewardAdManager.onAdShown("ad_new_card")
                listener.markEnterAdShown(brief, false)
            } else {
                fragment.setLoadingAdVisible(false)
                fragment.openTask(position, brief, fromSource)
            }
        }
    }

    override fun onFinish() {
        fragment.hintTimer = null
        fragment.setLoadingAdVisible(false)
        fragment.openTask(position, brief, fromSource)
    }
}

/**
 * The watch-ad dialog of a gallery task tapped at a position: like TaskPurchaseOptionsListener,
 * but an unlocked task opens at that position with its source.
 */
internal class WatchAdDialogListener(
    private val taskClickListener: TaskClickListener,
    private val brief: PaintingTaskBrief,
    private val fragment: PaintingTaskListFragment,
    private val position: Int,
    private val fromSource: String?,
    private val activity: FragmentActivity,
    private val manager: FragmentManager
) : WatchAdDialog.Listener {
    override fun isAdLoaded(withBottomAd: Boolean): Boolean =
        if (withBottomAd) fragment.bottomAdManager.isLoaded() else taskClickListener.isRewardAdLoaded()

    override fun loadAd(withBottomAd: Boolean) {
        (if (withBottomAd) fragment.bottomAdManager else fragment.topAdManager).load(activity, null)
    }

    override fun onWatchAd(withBottomAd: Boolean) {
        fragment.pendingPosition = position
        fragment.pendingSource = fromSource
        taskClickListener.showRewardAd(brief, withBottomAd)
    }

    override fun onUseTicket(): Boolean {
        val used = AppConfig.enableAdTicket && fragment.adTicketViewModel.useTicket()
        if (used) {
            taskClickListener.markEnterAdShown(brief, true)
            UnlockTracker.markUnlocked(taskClickListener.unlockAdSource(brief))
        }
        return used
    }

    override fun onStoreClick() {
        if (PromotionStoreDialog.canShow(activity)) {
            PromotionStoreDialog.newInstance("purchase").show(manager, "promotion_store_dialog")
        }
    }

    override fun onUnlockAllClick() {
        if (fragment.isAdded) {
            fragment.pendingBrief = brief
            fragment.pendingPosition = position
            fragment.pendingSource = fromSource
            fragment.startActivityForResult(
                ChristmasPromotionActivity.IntentFactory.createIntent(activity, false, null, null, "unlock_all", 0),
                102
            )
        }
    }

    override fun onUnlocked() {
        fragment.openTask(position, brief, fromSource)
    }

    /** Closed without a choice: the task stays locked. */
    override fun onClosed() {
    }
}
