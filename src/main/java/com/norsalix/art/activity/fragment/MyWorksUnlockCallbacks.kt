package com.norsalix.art.activity.fragment

import android.app.Activity
import android.os.CountDownTimer
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.AdListener
import com.ixvonix.lib.BooleanHolder
import com.ixvonix.lib.PaintingTaskAdapter
import com.ixvonix.lib.RewardAdManager
import com.ixvonix.lib.SyncManager
import com.ixvonix.lib.TaskUnlocker
import com.ixvonix.lib.ToastUtils
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.PaintingTaskBrief

/*
 * The unlock paths of a locked task on a My Works page (LocalTaskListFragment): diamonds, the
 * watch-ad dialog, the rewarded "unlock" video, the "continue" video and the unlock interstitial.
 * An ad unlock records the task's enter ad as shown, then opens the task.
 */

/** What the unlock callbacks ask of the My Works page's task listener. */
interface MyWorksTaskListener : PaintingTaskAdapter.OnTaskClickListener {
    /** Records that the task had its enter ad; without force only when the app records them. */
    fun setShownEnterAdTaskId(taskId: String, force: Boolean)

    /** Plays the rewarded unlock video for the task, loading it first when needed. */
    fun showRewardAdDialog(activity: FragmentActivity, task: PaintingTaskBrief)
}

/** Pays the price in diamonds; the task opens when its unlock record arrives (pendingBrief). */
class DiamondUnlockListener(
    private val fragment: LocalTaskListFragment,
    private val price: Int,
    private val listener: PaintingTaskAdapter.OnTaskClickListener,
    private val task: PaintingTaskBrief,
    private val activity: FragmentActivity
) : DiamondConfirmDialog.Listener {
    override fun onPurchase() {
        if (fragment.diamondViewModel.consume(price)) {
            fragment.pendingBrief = task
            TaskUnlocker.unlock(task.id, "diamond")
            SyncManager.requestSync(activity, "type_unlock_task")
        } else {
            ToastUtils.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
        }
    }
}

/** The "continue" video for a task that already had its enter ad: the task opens when it ends or fails. */
class ContinueRewardCallback(
    private val fragment: LocalTaskListFragment,
    private val task: PaintingTaskBrief
) : AdListener() {
    override fun onClosed() {
        LocalTaskListFragment.openTask(fragment, task)
    }

    override fun onFailed(errorMsg: String?) {
        LocalTaskListFragment.openTask(fragment, task)
    }
}

/** The rewarded unlock video: the reward records the enter ad; the task opens on close only if rewarded. */
class RewardUnlockCallback(
    private val fragment: LocalTaskListFragment,
    private val activity: FragmentActivity,
    private val flag: BooleanHolder,
    private val listener: MyWorksTaskListener,
    private val task: PaintingTaskBrief
) : AdListener() {
    override fun onShow() {
        stopWaiting()
    }

    override fun onRewarded(code: Int, message: String?) {
        flag.value = true
        listener.setShownEnterAdTaskId(task.id, false)
    }

    override fun onClosed() {
        stopWaiting()
        if (flag.value) {
            LocalTaskListFragment.openTask(fragment, task)
        }
    }

    override fun onFailed(errorMsg: String?) {
        stopWaiting()
        ToastUtils.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
    }

    private fun stopWaiting() {
        fragment.enterAdTimer?.cancel()
        fragment.enterAdTimer = null
        LocalTaskListFragment.setLoadingAdVisible(fragment, false)
    }
}

/**
 * Waits for the rewarded unlock video while the loading view shows: every [interval] ms (ten
 * times) it looks whether the video is ready and plays it to the registered callback. If none
 * came, the loading view goes and the user is told the unlock failed.
 */
class RewardCountDownTimer(
    private val fragment: LocalTaskListFragment,
    private val activity: FragmentActivity,
    private val interval: Long
) : CountDownTimer(interval * 10, interval) {
    override fun onTick(millisUntilFinished: Long) {
        if (RewardAdManager.isReady("unlock")) {
            cancel()
            fragment.enterAdTimer = null
            RewardAdManager.show("unlock")
        }
    }

    override fun onFinish() {
        fragment.enterAdTimer = null
        LocalTaskListFragment.setLoadingAdVisible(fragment, false)
        ToastUtils.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
    }
}

/** The unlock interstitial: once it has closed (or could not show) the enter ad is recorded and the task opens. */
class LocalUnlockAdCallback(
    private val fragment: LocalTaskListFragment,
    private val activity: Activity,
    private val flag: BooleanHolder,
    private val listener: MyWorksTaskListener,
    private val task: PaintingTaskBrief,
    private val taskId: String
) : AdListener() {
    override fun onShow() {
        flag.value = true
        stopWaiting()
    }

    override fun onClosed() {
        stopWaiting()
        listener.setShownEnterAdTaskId(taskId, false)
        LocalTaskListFragment.openTask(fragment, task)
    }

    override fun onFailed(errorMsg: String?) {
        stopWaiting()
        if (!flag.value) {
            LocalTaskListFragment.openTask(fragment, task)
        }
    }

    private fun stopWaiting() {
        fragment.enterAdTimer?.cancel()
        fragment.enterAdTimer = null
        LocalTaskListFragment.setLoadingAdVisible(fragment, false)
    }
}

/**
 * Waits for the unlock interstitial while the loading view shows: every [interval] ms (ten times)
 * it looks whether one is ready and shows it; if none came the callback hears the failure.
 */
class RewardAdCountDownTimer(
    private val fragment: LocalTaskListFragment,
    private val activity: FragmentActivity,
    private val callback: AdListener,
    private val interval: Long
) : CountDownTimer(interval * 10, interval) {
    override fun onTick(millisUntilFinished: Long) {
        val locations = PaintingTaskListFragment.unlockAdLocations
        if (AdManager.isAdReady(activity, locations)) {
            cancel()
            fragment.enterAdTimer = null
            AdManager.showAd(activity, "unlock", locations, callback)
        }
    }

    override fun onFinish() {
        fragment.enterAdTimer = null
        callback.onFailed("timeout")
    }
}

/** The watch-ad dialog of a My Works task: watch the video, spend a ticket, go to the store or unlock all. */
class WatchAdCallback(
    private val listener: MyWorksTaskListener,
    private val task: PaintingTaskBrief,
    private val fragment: LocalTaskListFragment,
    private val activity: FragmentActivity,
    private val manager: FragmentManager
) : WatchAdDialog.Listener {
    override fun isAdLoaded(withBottomAd: Boolean): Boolean =
        if (AdManager.useRewardVideo("unlock")) RewardAdManager.isReady("unlock")
        else AdManager.isAdReady(activity, PaintingTaskListFragment.unlockAdLocations)

    override fun loadAd(withBottomAd: Boolean) {
        if (AdManager.useRewardVideo("unlock")) {
            RewardAdManager.load(activity, "unlock")
        } else {
            AdManager.loadAd(activity, "unlock", PaintingTaskListFragment.unlockAdLocations)
        }
    }

    override fun onWatchAd(withBottomAd: Boolean) {
        listener.showRewardAdDialog(activity, task)
    }

    override fun onUseTicket(): Boolean {
        val used = fragment.adTicketViewModel.useTicket()
        if (used) {
            listener.setShownEnterAdTaskId(task.id, true)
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
            fragment.pendingBrief = task
            fragment.startActivityForResult(
                ChristmasPromotionActivity.IntentFactory.createIntent(activity, false, null, null, "unlock_all", 0),
                102
            )
        }
    }

    override fun onUnlocked() {
        LocalTaskListFragment.openTask(fragment, task)
    }

    /** Closed without a choice: the task stays locked and nothing opens. */
    override fun onClosed() {
    }
}
