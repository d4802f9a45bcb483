/*
 * Routes taps, long presses and scrolls from the painting-task list to the owning fragment: it
 * decides how a tapped task is opened (directly, after a diamond payment, or after a rewarded or
 * interstitial ad) and logs analytics events for each click. Most methods read or change state
 * held on the fragment, such as unlocked task infos, pending brief, position and source, ad
 * managers, the loading indicator and hint jobs. Unlocking is recorded in preferences by
 * markEnterAdShown and checked by hasShownEnterAd, which is how the code avoids showing the same
 * task's entry ad twice. Dialog listeners receive this object so they can call back into the
 * unlock methods.
 */
package com.norsalix.art.activity.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.AdSwitch
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.GlobalFlags as AppState
import com.ixvonix.lib.ClickTracker
import com.ixvonix.lib.SyncManager
import com.ixvonix.lib.Analytics as EventLogger
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.MerchandiseStore
import com.ixvonix.lib.PaintingTaskAdapter
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.RewardAdManager
import com.ixvonix.lib.BooleanHolder as RewardFlag
import com.ixvonix.lib.ToastUtils as SafeToast
import com.ixvonix.lib.SkuConfig
import com.ixvonix.lib.SkuItem
import com.ixvonix.lib.TaskUnlocker
import com.ixvonix.lib.TaskCache
import com.ixvonix.lib.TaskStatusObserver
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.ad.InterstitialHelper
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TaskClickListener(val fragment: PaintingTaskListFragment) : PaintingTaskAdapter.OnTaskClickListener {
    /**
     * Holds the last tapped task; both click handlers set it before any dialog or ad flow starts.
     */
    var pendingTask: PaintingTaskBrief? = null
    /**
     * Preview listeners handed to showUgcPreview: ugcCallback is used for plain previews, and
     * adUnlockCallback only when the unlock-ad test shows a popup for a UGC task.
     */
    val ugcCallback = BriefTapListener(this)
    val adUnlockCallback = BriefLongTapListener(this)

    init {
        TaskClickInitializer()
    }

    /**
     * Unlocks the task off the main thread and reports the result back on it.
     */
    fun unlockTask(brief: PaintingTaskBrief, method: String) {
        // The unlock runs on a background worker, and UnlockTaskCompletionObserver receives the result on
        // the main thread.
        val job = Completable.fromCallable(TaskUnlocker.unlockCall(brief.id, method)).subscribeOn(Schedulers.io())
        // Observing on the main thread lets UnlockTaskCompletionObserver update the fragment's
        // views directly.
        val scheduler = AndroidSchedulers.mainThread()
        job.observeOn(scheduler).subscribe(UnlockTaskCompletionObserver(fragment, brief))
    }

    /**
     * The activity is cast to FragmentActivity, so callers must pass one or the cast throws; a
     * fresh RewardFlag is created per ad so each show tracks its own reward.
     */
    fun showUnlockAd(activity: Activity, brief: PaintingTaskBrief) {
        val rewardFlag = RewardFlag()
        fragment.setLoadingAdVisible(true)
        fragment.topAdManager.show(
            activity,
            AdUnlockCallback(fragment, activity as FragmentActivity, rewardFlag, this, brief)
        )
    }

    override fun onLongClickStateChanged(isShowing: Boolean, itemView: View?, previewView: View?) {
        // Pull-to-refresh is disabled while the long-press preview is visible and enabled again
        // when it closes.
        fragment.refreshLayout?.isEnabled = !isShowing
        TaskPreviewDialog.updateHighlight(
            isShowing, itemView, previewView, fragment.recyclerView, fragment.notHighlightArea,
            fragment.longClickContainer
        )
        fragment.onVisibilityChanged?.invoke(isShowing)
        if (!isShowing) {
            // When the preview closes, the pending hint jobs are cancelled so none of them fires
            // after the preview is gone.
            fragment.adapterHintJob?.cancel(null)
            fragment.visibleHintJob?.cancel(null)
            fragment.readyHintJob?.cancel(null)
            fragment.collectDialogViewModel.setStartShowing(false)
        }
    }

    override fun onHeaderClick() {}

    override fun onFooterClick() {}

    override fun onTaskImageClick(position: Int, task: PaintingTaskBrief) {
        val activity = fragment.activity ?: return
        pendingTask = task
        // The status LiveData is observed with the activity as lifecycle owner, so updates stop
        // when the activity is destroyed.
        val data = fragment.model.getExecuteStatus(task.id)
        data.observe(activity, TaskStatusObserver(data, activity, task, this, fragment, 0))
        // Maps subScript to an analytics tag: -1 gives "new", 0 "empty", 3 "special", and any
        // other value its number, e.g. 5 gives "5".
        when (task.subScript) {
            -1 -> "new"
            0 -> "empty"
            3 -> "special"
            else -> "${task.subScript}"
        }.let {
            val paramsSmall = Bundle().apply {
                putString("from", fragment.fromSource)
            }
            EventLogger.logEvent(paramsSmall, "Image_onClick")
            val taskCategory =
                fragment.getTaskCategory() ?: return
            val params = Bundle().apply {
                putString("category", taskCategory)
                putString("cardName", task.id)
                putString("tag", it)
            }
            EventLogger.logEvent(params, "Gallery_Image_onClick")
            EventLogger.logImageClick(task.id)

        }
        // The push event is logged only when the app was launched from a push; a null category
        // again returns from the whole method.
        if (PushLaunchInfo.fromPush) {
            val params = Bundle().apply {
                putString("push_id", PushLaunchInfo.pushId)
                val taskCategoryInner =
                    fragment.getTaskCategory() ?: return
                putString("category", taskCategoryInner)
            }
            EventLogger.logEvent(params, "Push_GalleryImage_onClick")
        }

        // Only the first six positions (0 to 5) are reported, as order1 to order6; position 2 is
        // logged as "order3".
        if (position < 6) {
            // The event is sent when any category test flag is on or the list key equals one of
            // the four fixed keys.
            if (FeatureFlags.isHomeCategoryTest() || fragment.getTaskListKey() == "RnxNO5VAGj" ||
                FeatureFlags.isCategoryOrderTest() || fragment.getTaskListKey() == "9Klrj9b24a" ||
                FeatureFlags.isCategoryTagTest() || fragment.getTaskListKey() == "5G6jAKslcu" ||
                FeatureFlags.isExploreListTest() || fragment.getTaskListKey() == "K95X22mnwe"
            ) {
                val params = Bundle().apply {
                    putString("imageOrder", "order${position + 1}")
                }
                EventLogger.logEvent(params, "NewCategory_FirstPageImages_onClick")

            }
        }
        ClickTracker.track(3)
    }

    /**
     * logic of touch a task
     *
     * @param position position for specific task shown, indicate order. [position] will starts from 0.
     */
    override fun onTaskClick(position: Int, task: PaintingTaskBrief) {
        val activity = fragment.activity ?: return
        pendingTask = task
        // Branches are checked in order: the all-free flag wins over everything, then finished
        // tasks open their detail dialog, then diamond-priced tasks, then the ad or free path.
        when {
            FeatureFlags.isAllTasksFree() -> {
                startTask(task)
            }

            task.executeStatus == ExecuteStatus.Done -> {
                // task completed, open detail dialog
                showTaskDetail(task, task.id)
            }

            task.diamondPrice > 0 -> {
                // task not completed and was provided an optional diamond solution
                if (!fragment.unlockTaskInfos.any { it.taskId == task.id } && task.executeStatus != ExecuteStatus.Processing) {
                    // not unlocked yet, pay with diamonds
                    // half price while the adapter shows the discount
                    val priceToShow =
                        if (fragment.discountAvailable && fragment.mPaintingTaskAdapter.isDiscountShown()) {
                            // Integer division rounds down, so a price of 15 is shown and charged
                            // as 7.
                            task.diamondPrice / 2
                        } else task.diamondPrice
                    if (fragment.diamondViewModel.canAfford(priceToShow)) {
                        showDiamondConfirm(priceToShow, task)
                    } else {
                        // When the user cannot afford the price, the promotion store may open, and
                        // the insufficient-diamonds toast is shown either way.
                        if (PromotionStoreDialog.canShow(activity)) {
                            PromotionStoreDialog.newInstance("purchase")
                                .show(activity.supportFragmentManager, "promotion_store_dialog")
                        }
                        SafeToast.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
                    }
                } else {
                    // already unlocked, just open task
                    openOrStartTask(task, true)
                }
            }
            else -> run {
                // tasks without a diamond price
                if (!fragment.unlockTaskInfos.any { it.taskId == task.id }) {
                    // task not unlocked
                    if (AdSwitch.enabled && !hasShownEnterAd(task.id, false)) {
                        // With the unlock-ad test on and ads allowed, UGC tasks get the preview
                        // with the ad-unlock listener and other tasks go to unlockByAd.
                        if (FeatureFlags.isUnlockAdTest() && fragment.showAds) {
                            if (hasShownEnterAd(
                                    task.id,
                                    false
                                )
                            ) {
                                when {
                                    // process task instead of seeing popup
                                    task.executeStatus == ExecuteStatus.Processing -> openOrStartTask(
                                        task,
                                        false
                                    )
                                    task.isUgc -> showUgcPreview(task, ugcCallback)
                                    else -> startTask(task)
                                }
                            } else {
                                // open a popup
                                if (task.isUgc) {
                                    showUgcPreview(task, adUnlockCallback)
                                } else {
                                    unlockByAd(task)
                                }
                            }
                            // return@run leaves only the run block, so the analytics logging below
                            // still executes.
                            return@run
                        }
                        when {
                            // Outside the test, a task already in progress goes through
                            // unlockByAd, UGC tasks get a preview and the rest start.
                            task.executeStatus == ExecuteStatus.Processing -> unlockByAd(task)
                            task.isUgc -> showUgcPreview(task, ugcCallback)
                            else -> startTask(task)
                        }
                        return@run
                    }
                }
                // task unlocked or template processing, open it
                if (task.executeStatus == ExecuteStatus.Processing) {
                    openOrStartTask(task, true)
                } else if (task.isUgc) {
                    // this is an ugc, show a preview
                    showUgcPreview(task, ugcCallback)
                } else {
                    startTask(task)
                }
            }
        }
        // Same tag mapping and logging as onTaskImageClick; a null category returns before
        // ClickTracker.track runs.
        when (task.subScript) {
            -1 -> "new"
            0 -> "empty"
            3 -> "special"
            else -> "${task.subScript}"
        }.let {
            val paramsSmall = Bundle().apply {
                putString("from", fragment.fromSource)
            }
            EventLogger.logEvent(paramsSmall, "Image_onClick")
            val taskCategory = fragment.getTaskCategory() ?: return
            val params = Bundle().apply {
                putString("category", taskCategory)
                putString("cardName", task.id)
                putString("tag", it)
            }
            EventLogger.logEvent(params, "Gallery_Image_onClick")
            EventLogger.logImageClick(task.id)
        }
        ClickTracker.track(3)
    }

    override fun onReload() {
        fragment.reload()
    }

    override fun onUnlockHalloweenPicsClick() {
        // Nothing happens when the store has no such product or it is not available.
        MerchandiseStore.find("3.99usd_unlockhalloweenpics")?.let {
            if (it.isAvailable) {
                SkuItem(
                    "3.99usd_unlockhalloweenpics", "inapp", it
                ).let { purchase ->
                    AppLog.log(PaintingTaskListFragment.TAG, "notifySkuPurchased, purchase: $purchase")
                    fragment.activity?.let { activity ->
                        when {
                            TextUtils.isEmpty("3.99usd_unlockhalloweenpics") -> null
                            TextUtils.isEmpty("inapp") -> null
                            // Subscription products are not bought again while a subscription is
                            // active, and unlimited-hint products not while unlimited hints are
                            // held; any other product goes straight to the billing flow.
                            SkuConfig.subscriptionSkus().contains("3.99usd_unlockhalloweenpics") -> when {
                                fragment.mBillingViewModel.isSubscribed() -> SafeToast.makeText(
                                    activity, R.string.toast_message_already_subscribe,
                                    Toast.LENGTH_SHORT
                                ).show()
                                else -> fragment.mBillingViewModel.launchBillingFlow(
                                    activity, "3.99usd_unlockhalloweenpics",
                                    "inapp"
                                )
                            }
                            SkuConfig.isUnlimitedHintSku("3.99usd_unlockhalloweenpics") -> when {
                                fragment.mBillingViewModel.hasUnlimitedHints() -> SafeToast.makeText(
                                    activity, R.string.toast_message_already_unlimited_hints,
                                    Toast.LENGTH_SHORT
                                ).show()
                                else -> fragment.mBillingViewModel.launchBillingFlow(
                                    activity, "3.99usd_unlockhalloweenpics",
                                    "inapp"
                                )
                            }
                            else -> fragment.mBillingViewModel.launchBillingFlow(
                                activity, "3.99usd_unlockhalloweenpics",
                                "inapp"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun taskLongClick(
        itemLocation: IntArray, brief: PaintingTaskBrief, position: Int, isFinished: Boolean,
        bitmap: Bitmap, isAnimated: Boolean
    ) {
        val parentFragment = fragment.parentFragment
        val fm = fragment.dialogFragmentManager
        if (fm != null) {
            // The preview receives the parent fragment when there is one, otherwise this list
            // fragment, as lifecycle holder for its observer.
            TaskPreviewDialog.show(
                itemLocation, brief, position, isFinished, bitmap, isAnimated,
                fragment.longClickMenuOption, TaskLongClickObserver(parentFragment ?: fragment, this, fragment), fm,
                fragment.fromSource == "collect"
            )
        }
        // Without a dialog manager no preview was shown, so the long-click state is reset to
        // hidden to re-enable refresh and cancel hint jobs.
        if (fragment.dialogFragmentManager == null) {
            onLongClickStateChanged(false, null, null)
        }
    }

    override fun onExploreMoreClick() {
        fragment.activity?.let {
            // The test flag selects the activity's default intent, otherwise a list intent keyed
            // "explore_more".
            if (FeatureFlags.isExploreListTest()) {
                it.startActivity(
                    PaintingTaskListActivity.createIntent(it)
                )
            } else {
                it.startActivity(PaintingTaskListActivity.createListIntent(it, "explore_more"))
            }
        }
    }

    override fun onTaskSelected(task: PaintingTaskBrief, shouldLoad: Boolean) {
        val model = fragment.model
        // The cache is invalidated on every selection, even when shouldLoad is false.
        TaskCache.invalidate()
        if (shouldLoad) {
            // Loads with the list key when the fragment has one, otherwise without it; the UGC
            // flag depends only on the source being "ugc upload".
            fragment.getTaskListKey()?.let {
                model.loadTask(
                    task.id,
                    it,
                    isUgcUpload = fragment.fromSource == "ugc upload"
                )
            } ?: model.loadTask(
                task.id,
                isUgcUpload = fragment.fromSource == "ugc upload"
            )
        }

    }

    override fun onListScrolled(dx: Float, dy: Float) {
        val activity = fragment.activity
        // Scroll offsets are forwarded only when the host is a PaintingTaskListActivity; other
        // hosts ignore them.
        if (activity is PaintingTaskListActivity) {
            activity.updateScrollOffset(dx, dy)
        }
    }

    /**
     * Both branches end in fragment.openTask at position 0; the startTask branch additionally
     * requires an attached activity.
     */
    fun openOrStartTask(task: PaintingTaskBrief, checkAd: Boolean) {
        if (FeatureFlags.isUnlockAdTest() && fragment.showAds && checkAd && task.executeStatus != ExecuteStatus.Processing) {
            startTask(task)
        } else {
            fragment.openTask(0, task, null)
        }
    }

    /**
     * Returns true only when recording is switched on (globally or by showForDebug) and the stored
     * id set contains taskId; with no activity it returns false.
     */
    fun hasShownEnterAd(taskId: String, showForDebug: Boolean): Boolean {
        val ctx: Context = fragment.activity ?: return false
        if (AppState.recordEnterAdAlways || showForDebug) {
            val sharedPreferences =
                ctx.applicationContext.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
            val sharedSet =
                sharedPreferences.getStringSet("prefTaskIdSetShownEnterAd", HashSet())
            // The stored set is copied into a new HashSet, and a missing set counts as empty.
            val shownList = HashSet<String>(sharedSet.orEmpty())
            return shownList.contains(taskId)
        }
        return false
    }

    fun isRewardAdLoaded(): Boolean {
        return fragment.topAdManager.isLoaded()
    }

    fun showRewardAd(brief: PaintingTaskBrief, fromTask: Boolean) {
        val activity = fragment.activity ?: return
        // A tap from inside a task uses the bottom ad manager; list taps use the top one.
        val adManager = if (fromTask) fragment.bottomAdManager else fragment.topAdManager
        fragment.setLoadingAdVisible(true)
        adManager.loadAndShow(
            activity, UnlockPurchaseCallback(adManager, activity, fragment, this, brief)
        )
    }

    fun notifyUnlockClicked(taskId: String) {
        fragment.model.onUnlockClick(taskId)
    }

    fun showUnlockNewAd(position: Int, brief: PaintingTaskBrief, fromSource: String?): Boolean {
        // The brief, source and position are stored on the fragment before the ad is shown, so
        // they stay available after the ad closes.
        fragment.pendingBrief = brief
        fragment.pendingSource = fromSource
        fragment.pendingPosition = position

        // show ad
        val shown =
            InterstitialHelper.show(
                fragment,
                "unlock_new",
                UnlockNewAdConfig.placements,
                UnlockNewAdCallback(fragment, brief, fromSource, position)
            )
        return shown
    }

    /**
     * step when click to unlock a task.
     */
    fun unlockNewTask(position: Int, brief: PaintingTaskBrief, fromSource: String?) {
        // With ads switched off or this task's entry ad already recorded, the task opens directly
        // without an interstitial.
        if (!AdSwitch.enabled || hasShownEnterAd(brief.id, false)) {
            // open task
            fragment.openTask(position, brief, fromSource)
            return
        }
        fragment.activity?.let {
            if (InterstitialHelper.isReady(it, UnlockNewAdConfig.placements)) {
                // Only when the interstitial was actually shown is the ad counted and the task
                // marked, so a failed show leaves the task unmarked.
                if (showUnlockNewAd(position, brief, fromSource)) {
                    RewardAdManager.onAdShown("ad_new_card")
                    markEnterAdShown(brief, false)
                }
            } else {
                // No ad is ready: a load starts, and a timer is handed 7000 / 10 = 700 while the
                // loading indicator stays visible.
                InterstitialHelper.load(it, "unlock_new", UnlockNewAdConfig.placements)
                val HINT_DIALOG_TIME_OUT_LENGTH = 7000L
                val timer = UnlockNewAdTimer(fragment, it, this, brief, fromSource, position, HINT_DIALOG_TIME_OUT_LENGTH / 10)
                fragment.hintTimer = timer
                timer.start()
                fragment.setLoadingAdVisible(true)
            }
        }
    }

    fun startTask(brief: PaintingTaskBrief) {
        // Without an attached activity the tap is ignored.
        fragment.activity?.let {
            fragment.openTask(0, brief, null)
        }
    }

    fun showWatchAdDialog(position: Int, brief: PaintingTaskBrief, fromSource: String?) {
        val activity = fragment.activity ?: return
        // The unlock click is reported to the model before the dialog opens.
        notifyUnlockClicked(brief.id)
        val fm = activity.supportFragmentManager
        WatchAdDialog.newInstance("unlock_pics").apply {
            listener = WatchAdDialogListener(this@TaskClickListener, brief, fragment, position, fromSource, activity, fm)
        }.show(fm, "watch_ad_to_unlock")
    }

    fun showTaskDetail(brief: PaintingTaskBrief, taskId: String) {
        if (!fragment.isAdded) return
        // Tasks still in processing get no detail dialog; the attempt is only logged.
        if (fragment.processingTaskIds.contains(taskId)) {
            AppLog.log(PaintingTaskListFragment.TAG, "Task $taskId is in processing.")
            return
        }
        // The dialog is not cancelable, so it cannot be dismissed by back press or an outside
        // touch.
        val dialog = TaskDetailDialog.newInstance(taskId, brief).apply { isCancelable = false }
        fragment.childFragmentManager.let {
            dialog.show(it, "task_detail_dialog")
        }
    }

    fun showUgcPreview(brief: PaintingTaskBrief, listener: UgcPreviewDialog.Listener) {
        fragment.activity?.supportFragmentManager?.let {
            UgcPreviewDialog.newInstance(brief).apply { this.listener = listener }.show(it, "ugc_preview")
        }
    }

    fun unlockByAd(brief: PaintingTaskBrief) {
        val ctx = fragment.activity ?: return
        // The "Offline" list, compared case-sensitively, or an unavailable rewarded ad opens the
        // task without any ad.
        if (fragment.getTaskListKey().equals("Offline", false) ||
            !RewardAdManager.isAdAvailable(ctx, unlockAdSource(brief), true)
        ) {
            // open it
            openOrStartTask(brief, true)
        } else {
            // The reward ad plays directly only when the watch-ad dialog was never shown, the top
            // ad is loaded and the user has no ad ticket; otherwise the dialog asks first.
            if (!WatchAdDialog.isShownBefore(ctx) && isRewardAdLoaded() &&
                !fragment.adTicketViewModel.hasTicket()
            ) {
                // directly unlock one pic
                notifyUnlockClicked(brief.id)
                showRewardAd(brief, false)
            } else {
                // a watch ad dialog pops up to ask the user
                notifyUnlockClicked(brief.id)
                val fm = ctx.supportFragmentManager
                WatchAdDialog.newInstance("unlock_pics").apply {
                    listener = TaskPurchaseOptionsListener(
                        this@TaskClickListener, brief, fragment,
                        ctx, fm
                    )
                }.show(fm, "watch_ad_to_unlock")
            }
        }
    }

    /**
     * Animated tasks take precedence, so an animated task from "ugc upload" still reports
     * "ad_unlock_anim".
     */
    fun unlockAdSource(brief: PaintingTaskBrief): String = when {
        brief.isAnimTask -> "ad_unlock_anim"
        fragment.fromSource == "ugc upload" -> "ad_unlock_ugc"
        else -> "ad_special_card"
    }

    fun showDiamondConfirm(diamond: Int, brief: PaintingTaskBrief) {
        val activity = fragment.activity ?: return
        val dialog = DiamondConfirmDialog.newInstance(diamond).apply {
            // The listener receives the already discounted price, so the dialog and the purchase
            // use the same amount.
            listener = DiamondPurchaseListener(fragment, diamond, this@TaskClickListener, brief, activity)
        }
        dialog.show(activity.supportFragmentManager, "diamond_confirm")
    }

    fun markEnterAdShown(task: PaintingTaskBrief, fromPurchase: Boolean) {
        val context: Context = fragment.activity ?: return
        val unlockAdEnabled = AppState.recordEnterAdAlways
        // Recording happens when global recording is on, the call comes from a purchase, or the
        // remote config test for unlock-ad rewards is enabled; otherwise the method returns.
        if (!unlockAdEnabled && !fromPurchase && !FirebaseRemoteConfigManager.Companion.getInstanceWithContext(
                context
            ).isUsersEnableUnlockAdRewardTest()
        ) {
            return
        }
        val shownList = PrefUtils.getStringSet(context, "prefTaskIdSetShownEnterAd")
        shownList.add(task.id)

        PrefUtils.putStringSet(context, "prefTaskIdSetShownEnterAd", shownList)

        // A sync of shared preferences is requested after each write so the recorded id set can be
        // synced.
        SyncManager.requestSync(context, "type_shared_preference")

        // The background unlock with method "ad" runs only under global recording, not for
        // purchases or the remote config test alone.
        if (unlockAdEnabled) {
            unlockTask(task, "ad")
        }
    }
}
