/*
 * Shows one page of the user's own painting tasks, picked by the page number argument, and decides
 * what a tap on a task does. onCreate builds the adapter and connects LiveData from
 * fragment-scoped and activity-scoped view models to it, and onViewCreated binds the views and
 * picks a grid or staggered layout. Taps go through taskClickListener, which opens the painting
 * screen, asks to spend diamonds, or passes the task through a chain of promotion and ad gates
 * before it opens. The companion helpers refuse tasks listed in processingTaskIds, which the
 * processing-task view model keeps current.
 */
package com.norsalix.art.activity.fragment

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.AdProbabilityChecker
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AppVariant
import com.ixvonix.lib.DeviceUtils
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.GlobalFlags
import com.ixvonix.lib.LocalPaintingTaskAdapter
import com.ixvonix.lib.LocalTaskListViewModel
import com.ixvonix.lib.LocalTaskListViewModelFactory
import com.ixvonix.lib.LogUtils
import com.ixvonix.lib.NativeAdManager
import com.ixvonix.lib.PaintingTaskAdapter
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.ProcessingTaskViewModel
import com.ixvonix.lib.RewardAdManager
import com.ixvonix.lib.RewardAdManager as RewardVideoAds
import com.ixvonix.lib.PrefsUtils as SharedPrefsUtils
import com.ixvonix.lib.SyncManager
import com.ixvonix.lib.TaskChangeViewModel
import com.ixvonix.lib.AdSwitch as TaskLockConfig
import com.ixvonix.lib.TaskRepository
import com.ixvonix.lib.ToastUtils
import com.ixvonix.lib.BooleanHolder as UnlockFlag
import com.ixvonix.lib.UnlockTaskViewModel
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.SimilarResource
import com.norsalix.art.model.updateRealFrom
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.LoadingView
import com.norsalix.art.view.NoDataView

/**
 * The adapter and view models are assigned in onCreate and the view fields in onViewCreated, so
 * any code that touches these lateinit fields, including the companion helpers, must run after
 * those callbacks.
 */
class LocalTaskListFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = LocalTaskListFragment::class.java.simpleName

        /**
         * Opens the detail dialog unless the task id is in processingTaskIds; the dialog is always
         * built non-cancelable but is shown on the child fragment manager only while the fragment
         * is added, and is otherwise dropped unshown.
         */
        fun showTaskDetail(fragment: LocalTaskListFragment, task: PaintingTaskBrief) {
            // Make sure task IDs in progress will never enter detail page
            if (fragment.processingTaskIds.contains(task.id)) {
                LogUtils.debug(TAG, "Task ${task.id} is in processing.")
                return
            }

            TaskDetailDialog
                .newInstance(task.id, task, 2)
                .apply {
                    isCancelable = false
                }
                .takeIf { fragment.isAdded }
                ?.show(fragment.childFragmentManager, "task_detail_dialog")
        }

        /**
         * Launches the painting screen with the page name, the task's theme, module and realFrom
         * values, and its date as the daily_date extra. Processing tasks are ignored, nothing
         * happens without an activity, and jigsaw tasks or the theme-entry app variant end in a
         * RuntimeException.
         */
        fun openTask(fragment: LocalTaskListFragment, task: PaintingTaskBrief) {
            // Make sure task IDs in progress will never open
            val taskId = task.id
            if (fragment.processingTaskIds.contains(taskId)) {
                LogUtils.debug(TAG, "Task $taskId is in processing.")
                return
            }

            val activity = fragment.activity
            if (activity != null) {
                if (task.isJigsaw) {
                    throw RuntimeException("Should not be here")
                } else if (AppVariant.usesThemeTaskEntry()) {
                    throw RuntimeException("Should not be here")
                } else {
                    activity.startActivity(
                        PaintingTaskActivity.createIntent(
                            activity,
                            taskId,
                            fragment.pageName,
                            task.themeKey,
                            task.themeName,
                            task.themeBrief,
                            task.themePreview,
                            task.moduleKey,
                            task.realFrom
                        ).apply {
                            putExtra("daily_date", task.date)
                        }
                    )
                }
            }
        }

        /**
         * Reads the lateinit loadingAdView, so a call before onViewCreated has run throws
         * UninitializedPropertyAccessException.
         */
        fun setLoadingAdVisible(fragment: LocalTaskListFragment, visible: Boolean) {
            fragment.loadingAdView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Invoked from the RecyclerView scroll listener on every onScrolled call; no scroll deltas are
     * passed on.
     */
    interface ScrollCallback {
        fun onScroll()
    }

    /** Data set */
    lateinit var paintingTaskAdapter: LocalPaintingTaskAdapter
    /**
     * Replaced as a whole from ProcessingTaskViewModel in onCreate; an id in this set makes
     * showTaskDetail and openTask return without doing anything.
     */
    val processingTaskIds = mutableSetOf<String>()
    /**
     * Tasks already unlocked, supplied by UnlockTaskViewModel; a task whose id is here opens
     * directly and skips the diamond and ad checks.
     */
    var unlockTasks: List<UnlockTaskInfo> = mutableListOf()
    /**
     * Task to open when the next unlock list arrives; the unlock observer opens it and then clears
     * it.
     */
    var pendingBrief: PaintingTaskBrief? = null
    /**
     * When true, the diamond price is halved with integer division, so a price of 15 becomes 7.
     */
    var useHalfPrice = false

    /** View element */
    lateinit var recyclerView: RecyclerView
    lateinit var loadingProgress: ProgressBar
    lateinit var emptyView: View
    lateinit var loadingAdView: LoadingView
    lateinit var longClickContainer: ViewGroup
    lateinit var notHighlightArea: View

    /** View model */
    lateinit var model: LocalTaskListViewModel
    /**
     * These three view models come from the activity's ViewModelProvider, so other fragments of
     * the same activity share them, unlike model, which is scoped to this fragment.
     */
    lateinit var diamondViewModel: DiamondViewModel
    lateinit var adTicketViewModel: AdTicketViewModel
    lateinit var unlockTaskViewModel: UnlockTaskViewModel


    /** Counting down timer for entering ad */
    var enterAdTimer: CountDownTimer? = null

    /** Parent FragmentManager of this fragment */
    var parentManager: FragmentManager? = null

    /** User-defined scrolling callback */
    var scrollCallback: ScrollCallback? = null

    /** User-defined selection changing callback */
    var onTaskSelectionChanged: ((Boolean) -> Unit)? = null

    /**
     * Single listener that is given to the adapter and passed on as the listener argument to
     * unlock dialogs and ad callbacks; its helpers read the fragment's activity at call time, so
     * they return early or give false once the fragment is detached.
     */
    private val taskClickListener = object : MyWorksTaskListener {
        override fun onLongClickStateChanged(selected: Boolean, view: View?, view1: View?) {
            // Highlight changes apply only in the adapter's enhanced mode; otherwise the call is
            // ignored and onTaskSelectionChanged is not invoked.
            if (!paintingTaskAdapter.isEnhancedMode) {
                return
            }
            TaskPreviewDialog.updateHighlight(
                selected,
                view,
                view1,
                recyclerView,
                notHighlightArea,
                longClickContainer
            )
            onTaskSelectionChanged?.invoke(selected)
        }

        // Touch movement is forwarded only when the host is PaintingTaskListActivity; other hosts
        // ignore it.
        override fun onListScrolled(x: Float, y: Float) {
            (activity as? PaintingTaskListActivity)?.onTaskTouchMove(x, y)
        }

        override fun taskLongClick(
            location: IntArray,
            task: PaintingTaskBrief,
            position: Int,
            selected: Boolean,
            bitmap: Bitmap,
            animate: Boolean
        ) {
            // Long clicks do nothing outside enhanced mode; the preview is shown through
            // parentManager from onCreate, and its lifecycle observer clears the highlight when
            // the preview is destroyed.
            if (!paintingTaskAdapter.isEnhancedMode) {
                return
            }
            val manager = parentManager
            if (manager != null) {
                TaskPreviewDialog.showPreview(
                    location,
                    task,
                    position,
                    selected,
                    bitmap,
                    animate,
                    this,
                    object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        fun onDestroy() {
                            onLongClickStateChanged(false, null, null)
                        }
                    },
                    manager,
                    false
                )
            }
            // With no parent manager, no preview opens, so the highlight is reset here and the
            // selection state does not stay stuck.
            if (parentManager == null) {
                onLongClickStateChanged(false, null, null)
            }
        }

        // Both arguments are ignored; any selection change only refreshes the local tasks in
        // TaskRepository.
        override fun onTaskSelected(task: PaintingTaskBrief, changed: Boolean) {
            TaskRepository.refreshLocalTasks()
        }

        // A task is opened only in enhanced mode or when its executeStatus is None; otherwise the
        // detail dialog appears. Each return@run leaves only the run block, so the analytics
        // events at the end are logged on every path. For free tasks the gates run in order:
        // already allowed, Christmas tag, remote reward test, unlock probability, watch-ad dialog,
        // reward video, and finally the enter ad with a fallback timer.
        override fun onTaskClick(position: Int, task: PaintingTaskBrief) {
            val listener = this
            if (paintingTaskAdapter.isEnhancedMode || task.executeStatus == ExecuteStatus.None) {
                activity?.run {
                    // Priced tasks are handled entirely in this block. An unlocked task opens,
                    // enough diamonds leads to a confirmation dialog, and otherwise a toast
                    // reports the shortfall. Example: diamondPrice 30 with useHalfPrice true
                    // checks and confirms a price of 15.
                    if (task.diamondPrice > 0) {
                        if (unlockTasks.any { it.taskId == task.id }) {
                            openTask(this@LocalTaskListFragment, task)
                        } else {
                            val price =
                                if (useHalfPrice) task.diamondPrice / 2 else task.diamondPrice
                            if (diamondViewModel.hasEnoughDiamonds(price)) {
                                // verify diamond
                                this@LocalTaskListFragment.activity?.let { parentActivity ->
                                    DiamondConfirmDialog.newInstance(price).apply {
                                        // The listener receives the computed price, not
                                        // task.diamondPrice, along with this click listener and
                                        // the task.
                                        onConfirmListener = DiamondUnlockListener(
                                            this@LocalTaskListFragment,
                                            price,
                                            listener,
                                            task,
                                            parentActivity
                                        )
                                    }.show(parentActivity.supportFragmentManager, "diamond_confirm")
                                }
                            } else {
                                // The store dialog opens only when isShown reports true for this
                                // activity; the insufficient-diamonds toast is shown in either
                                // case.
                                if (PromotionStoreDialog.isShown(this@run)) {
                                    PromotionStoreDialog.newInstance("purchase")
                                        .show(this@run.supportFragmentManager, "promotion_store_dialog")
                                }
                                ToastUtils
                                    .makeText(
                                        this@run,
                                        R.string.diamond_insufficient,
                                        Toast.LENGTH_LONG
                                    )
                                    .show()
                            }
                        }
                        return@run
                    }

                    // if no lock, open task
                    if (!TaskLockConfig.enabled || isTaskShownEnterAd(task.id, false) || unlockTasks.any { it.taskId == task.id }) {
                        openTask(this@LocalTaskListFragment, task)
                        return@run
                    }

                    // check is holiday
                    if (task.subScript == 6 /* christmas tag */ && !GlobalFlags.isChristmasPurchased) {
                        this@LocalTaskListFragment.startActivity(
                            ChristmasPromotionActivity.IntentFactory.createIntent(
                                this, false, "4.99usd_week", null, "vip", 0
                            )
                        )
                        return@run
                    }

                    // Reward ad to continue
                    val isEnableUnlockAdRewardTest = FirebaseRemoteConfigManager
                        .getInstanceWithContext(this@LocalTaskListFragment.activity)
                        .isUsersEnableUnlockAdRewardTest()
                    // With the remote test on, a task already recorded for the enter ad (read with
                    // force true, so recordEnterAdAlways does not matter) shows the continue
                    // reward video if one is ready and otherwise opens at once.
                    if (isEnableUnlockAdRewardTest && isTaskShownEnterAd(task.id, true)) {
                        if (RewardAdManager.isReady("continue")) {
                            RewardAdManager.show(
                                ContinueRewardCallback(this@LocalTaskListFragment, task),
                                "continue",
                                false
                            )
                        } else {
                            openTask(this@LocalTaskListFragment, task)
                        }
                        return@run
                    }

                    // remote check for unlock task
                    val unlockProbability = getUnlockProbabilityForTask(task)
                    // The key is ad_unlock_anim for animated tasks and ad_special_card for all
                    // others; when the checker says no, the task opens without an ad.
                    if (!AdProbabilityChecker.shouldShow(this, unlockProbability, true)) {
                        openTask(this@LocalTaskListFragment, task)
                        return@run
                    }

                    // showAd is false when a WatchAdDialog is already showing, when no unlock ad
                    // is ready, or when the user holds an ad ticket. In each of those cases the
                    // attempt is recorded and a WatchAdDialog with a WatchAdCallback is shown.
                    val showAd = !WatchAdDialog.isShowing(this) && adManagerExpected
                            && adTicketViewModel.hasTicket().not()
                    if (!showAd) {
                        recordUnlockAttempt(task.id)
                        val fragmentManager = supportFragmentManager
                        val wad = WatchAdDialog.newInstance("unlock_pics")
                        wad.unlockCallback = WatchAdCallback(
                            listener,
                            task,
                            this@LocalTaskListFragment,
                            this,
                            fragmentManager
                        )
                        wad.show(fragmentManager, "watch_ad_to_unlock")
                        return@run
                    }

                    // Here an unlock ad is ready and no ticket is held; the attempt is recorded
                    // before either ad path starts.
                    recordUnlockAttempt(task.id)
                    // In reward-video mode, showRewardAdDialog takes over and the enter-ad path
                    // below is skipped.
                    if (AdManager.useRewardVideo("unlock")) {
                        showRewardAdDialog(this, task)
                        return@run
                    }

                    // Show enter ad in transition pages
                    // Prepare callback of ad
                    val unlockFlag = UnlockFlag()
                    // The same callback instance goes to showAd or to the fallback timer, so both
                    // share one UnlockFlag.
                    val callback = LocalUnlockAdCallback(
                        this@LocalTaskListFragment,
                        this,
                        unlockFlag,
                        listener,
                        task,
                        task.id
                    )

                    // Show enter ad if it is ready
                    val unlockAdLocations = PaintingTaskListFragment.unlockAdLocations
                    // If the ad is not ready, it is requested, a native ad is preloaded, a timer
                    // built with 700 (7000 / 10) is started to force the display, and the loading
                    // view is shown while waiting.
                    val ready = AdManager.isAdReady(this, unlockAdLocations)
                    if (ready) {
                        AdManager.showAd(this, "unlock", unlockAdLocations, callback)
                        Analytics.logEvent("RewardVideo_SpecialCard_show")
                    } else {
                        AdManager.loadAd(this, "unlock", unlockAdLocations)

                        // Preload native ad
                        NativeAdManager.instance.preload(
                            this,
                            AdManager.getAdUnitId("admob_native_ad_enter_detail_sepcial"),
                            false
                        )

                        // Start timer to force display the enter ad
                        enterAdTimer = RewardAdCountDownTimer(
                            this@LocalTaskListFragment,
                            this,
                            callback,
                            7000L / 10
                        )
                        enterAdTimer?.start()

                        // Show loading ad view
                        setLoadingAdVisible(this@LocalTaskListFragment, true)
                    }
                }
            } else {
                showTaskDetail(this@LocalTaskListFragment, task)
            }
            Analytics.logEventWithParams(
                Bundle().apply {
                    putString("cardName", task.id)
                }, "MyWorks_onClick"
            )
            // MyWorks_onClick is logged for every page, while Image_onClick with the page name is
            // skipped on the achieved page.
            if (pageName != "achieved") {
                Analytics.logEventWithParams(
                    Bundle().apply {
                        putString("from", pageName)
                    }, "Image_onClick"
                )
            }
        }

        // Image taps never open the task directly: without the external-detail variant they show
        // the detail dialog, and both analytics events are logged as in onTaskClick.
        override fun onTaskImageClick(position: Int, task: PaintingTaskBrief) {
            if (AppVariant.usesExternalTaskDetail()) {
                activity?.run {
                    if (supportFragmentManager == null) {
                        throw RuntimeException("Should not be here")
                    }
                }
            } else {
                showTaskDetail(this@LocalTaskListFragment, task)
            }
            Analytics.logEventWithParams(
                Bundle().apply {
                    putString("cardName", task.id)
                }, "MyWorks_onClick"
            )
            if (pageName != "achieved") {
                Analytics.logEventWithParams(
                    Bundle().apply {
                        putString("from", pageName)
                    }, "Image_onClick"
                )
            }
        }

        override fun onHeaderClick() {}

        override fun onFooterClick() {}

        override fun onReload() {}

        override fun onUnlockHalloweenPicsClick() {}

        override fun onExploreMoreClick() {}

        // Returns the remote key name handed to AdProbabilityChecker, not a probability value.
        fun getUnlockProbabilityForTask(task: PaintingTaskBrief): String {
            return if (task.isAnimTask) {
                "ad_unlock_anim"
            } else {
                "ad_special_card"
            }
        }

        // Gives false without an activity, and also when recordEnterAdAlways is off and force is
        // false, so the stored id set is read only when one of the two allows it. The stored set
        // is copied into a HashSet before the lookup.
        fun isTaskShownEnterAd(taskId: String, force: Boolean): Boolean {
            val context: Context = activity ?: return false
            if (!GlobalFlags.recordEnterAdAlways && !force) {
                return false
            }
            val sp = context.applicationContext.getSharedPreferences(
                "misc_prefs",
                Context.MODE_PRIVATE
            )
            return HashSet(SharedPrefsUtils.getStringSet(sp, "prefTaskIdSetShownEnterAd"))
                .contains(taskId)
        }

        // Checks readiness for whichever unlock mode is active: the unlock reward video when
        // useRewardVideo says so, otherwise the enter ad at unlockAdLocations. It is false without
        // an activity.
        val adManagerExpected: Boolean
            get() {
                val ctx = activity ?: return false
                return if (AdManager.useRewardVideo("unlock")) {
                    RewardAdManager.isReady("unlock")
                } else {
                    AdManager.isAdReady(ctx, PaintingTaskListFragment.unlockAdLocations)
                }
            }

        // Depends on model.pageType, so model must already be set by onCreate.
        fun recordUnlockAttempt(taskId: String) {
            TaskRepository.recordAdUnlock(model.pageType, taskId)
        }

        // Stores taskId under the same key name that isTaskShownEnterAd reads. When neither
        // recordEnterAdAlways nor force is set, it still records the id if the remote unlock
        // reward test is enabled for the user. A shared-preference sync is requested after each
        // write.
        override fun setShownEnterAdTaskId(taskId: String, force: Boolean) {
            val activity = activity ?: return
            if (!GlobalFlags.recordEnterAdAlways && !force) {
                if (!FirebaseRemoteConfigManager.getInstanceWithContext(activity).isUsersEnableUnlockAdRewardTest()) {
                    return
                }
            }
            val idSet = PrefUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd")
            idSet.add(taskId)
            PrefUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", idSet)
            SyncManager.requestSync(activity, "type_shared_preference")
        }

        // When the unlock video is ready, the callback is registered before the video is shown.
        // Otherwise a load is started, the callback is registered, a timer built with 700 is
        // started, and the loading view is shown.
        override fun showRewardAdDialog(activity: FragmentActivity, task: PaintingTaskBrief) {
            // Prepare callback of ad
            val unlockFlag = UnlockFlag()
            val callback = RewardUnlockCallback(
                this@LocalTaskListFragment,
                activity,
                unlockFlag,
                this,
                task
            )

            if (RewardAdManager.isReady("unlock")) {
                RewardAdManager.register(callback, "unlock")
                RewardVideoAds.show("unlock")
                Analytics.logEvent("RewardVideo_SpecialCard_show")
            } else {
                RewardVideoAds.load(activity, "unlock")
                RewardAdManager.register(callback, "unlock")
                enterAdTimer = RewardCountDownTimer(
                    this@LocalTaskListFragment,
                    activity,
                    7000L / 10
                )
                enterAdTimer?.start()

                // Show loading ad view
                setLoadingAdVisible(
                    this@LocalTaskListFragment,
                    true
                )
            }
        }
    }

    /**
     * Read from the extra_page_number argument on each access; missing arguments give 0, which
     * pageName maps to in progress.
     */
    val pageNumber: Int
        get() = arguments?.getInt("extra_page_number") ?: 0

    /**
     * Used for analytics and the painting-screen intent; page numbers other than 0 and 1 give an
     * empty string.
     */
    val pageName: String
        get() = when (pageNumber) {
            1 -> "achieved"
            0 -> "in progress"
            else -> ""
        }

    /**
     * Sets TaskListState.pendingStartNow before launching the task list that remote config names
     * as the active user's default, then logs the click with the page name. Does nothing without
     * an activity.
     */
    fun startNow() {
        val activity = activity ?: return
        TaskListState.pendingStartNow = true
        startActivity(
            PaintingTaskListActivity.createIntent(
                activity,
                FirebaseRemoteConfigManager
                    .getInstanceWithContext(activity)
                    .getActiveUserDefaultTaskList()
            )
        )
        Analytics.logEventWithParams(
            Bundle().apply {
                putString("from", pageName)
            }, "MyWorks_StartNow_onClick"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves every lateinit unassigned, and onViewCreated returns early under
        // the same condition.
        val activity = activity ?: return

        // Captured once here; taskLongClick needs it to show the preview.
        parentManager = parentFragmentManager

        // The empty-state titles and subtitles match those set on NoDataView in onViewCreated;
        // pages other than 0 and 1 get 0 for both.
        paintingTaskAdapter = LocalPaintingTaskAdapter(activity.applicationContext).apply {
            onTaskClickListener = taskClickListener
            startNowListener = object : LocalPaintingTaskAdapter.StartNowListener {
                override fun onStartNow() {
                    startNow()
                }
            }

            // update empty view content
            val emptyTitleId = when (pageNumber) {
                0 -> R.string.empty_message_in_progress_title
                1 -> R.string.empty_message_achieved_title
                else -> 0
            }
            val emptySubtitleId = when (pageNumber) {
                0 -> R.string.empty_message_in_progress_subtitle
                1 -> R.string.empty_message_achieved_subtitle
                else -> 0
            }

            emptyTitleRes = emptyTitleId
            emptySubtitleRes = emptySubtitleId
        }

        // Scoped to this fragment and built with pageNumber, so each page gets its own task list.
        model = ViewModelProvider(
            this,
            LocalTaskListViewModelFactory(activity.application, pageNumber)
        )[LocalTaskListViewModel::class.java]
        // Observed with the fragment as owner, so lists are delivered only once the fragment is
        // started, after onViewCreated has set loadingProgress and recyclerView; the first list
        // hides the spinner and shows the list.
        model.getTaskList().observe(this) { tasks ->
            loadingProgress.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            paintingTaskAdapter.setTasks(tasks)
        }

        // Diamond VM
        diamondViewModel = ViewModelProvider(activity)[DiamondViewModel::class.java]
        adTicketViewModel = ViewModelProvider(
            activity,
            AdTicketViewModelFactory(
                activity.application)
        )[AdTicketViewModel::class.java]
        // Any taskChanged emission redraws the whole list without reloading data.
        ViewModelProvider(this)[TaskChangeViewModel::class.java].taskChanged.observe(this) {
            paintingTaskAdapter.notifyDataSetChanged()
        }

        // unlock task
        unlockTaskViewModel = ViewModelProvider(activity)[UnlockTaskViewModel::class.java]
        // Each new unlock list replaces unlockTasks and is pushed to the adapter; then any
        // pendingBrief is opened and cleared.
        unlockTaskViewModel.getUnlockTasks().observe(this, FunctionObserver { list ->
            unlockTasks = list
            paintingTaskAdapter.updateUnlockTasks(unlockTasks)

            pendingBrief?.let { brief ->
                if (brief.isJigsaw) {
                    throw RuntimeException("Should not be here")
                } else {
                    openTask(this, brief)
                    pendingBrief = null
                }
            }
        })

        // Recommendations load only when the app variant enables them, the adapter is in enhanced
        // mode and the application allows it. Pages 0 to 2 map to the same type number, and any
        // other page loads nothing.
        if (AppVariant.isRecommendEnabled()) {
            // Load similar tasks recommended for this page
            if (paintingTaskAdapter.isEnhancedMode && PaintingApplication.canLoadRecommendations()) {
                val type = when (pageNumber) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> null
                }
                type?.also {
                    // The observer is attached before load(true) is requested on the loader for
                    // the same type. Each recommended brief gets realFrom set to recommend, which
                    // openTask later passes to the painting screen.
                    TaskRepository
                        .getSimilarTasks(type)
                        .observe(this, FunctionObserver { resource ->
                            (resource.data as SimilarResource?)?.also { sr ->
                                sr.list.forEach { brief ->
                                    brief.updateRealFrom("recommend")
                                }
                                paintingTaskAdapter.recommendTasks = sr.list
                                paintingTaskAdapter.refreshRecommendTasks()
                            }
                        })
                    TaskRepository
                        .similarTaskLoaders[type]
                        ?.load(true)
                }
            }
        }
        val act = getActivity() ?: throw Exception("Invalid Activity")

        // The whole set is replaced on each emission, so ids the view model drops stop blocking
        // taps.
        ViewModelProvider(act)[ProcessingTaskViewModel::class.java].taskIds.observe(this, FunctionObserver { set ->
            processingTaskIds.clear()
            processingTaskIds.addAll(set)
        })

        Analytics.logEvent("MyWorks_onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_painting_task_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves the view lateinits unassigned.
        val activity = activity ?: return

        // Prepare LoadingView
        loadingAdView = view.findViewById(R.id.loading_ad)

        // Prepare UI list
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_painting_task_list).apply {
            // The list stays hidden until the first task list arrives in the onCreate observer.
            visibility = View.GONE
            adapter = paintingTaskAdapter
        }
        longClickContainer = view.findViewById(R.id.long_click_container)
        notHighlightArea = view.findViewById(R.id.not_highlight_area)

        // Prepare LayoutManager
        val isWaterFall = (recyclerView.adapter as? PaintingTaskAdapter)?.isWaterfall() ?: false
        // Waterfall mode is read only if the adapter is a PaintingTaskAdapter, otherwise the grid
        // is used; landscape tablets get 4 columns and all other devices 2.
        val spanCount = if (DeviceUtils.isLandscapeTablet(activity))
            4
        else
            2

        // Add LayoutManager
        val layoutManager = if (isWaterFall) {
            // Waterfall layout
            StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        } else {
            // Grid layout, view types 15 and 19 take the full row
            GridLayoutManager(activity, spanCount).apply {
                orientation = GridLayoutManager.VERTICAL
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With spanCount 4, view type 15 or 19 returns 4 and fills the row, while any
                    // other type returns 1 and takes a quarter.
                    override fun getSpanSize(position: Int): Int {
                        val viewType = paintingTaskAdapter.getItemViewType(position)
                        return if (viewType == 15
                            || viewType == 19
                        ) {
                            spanCount
                        } else 1
                    }
                }
            }
        }
        recyclerView.apply {
            this.layoutManager = layoutManager
            addItemDecoration(paintingTaskAdapter.createItemDecoration(this@LocalTaskListFragment.resources))
            // Every onScrolled call is forwarded to scrollCallback when one is set.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollCallback?.onScroll()
                }
            })
        }

        // Prepare empty view
        loadingProgress = view.findViewById(R.id.loading)
        emptyView = view.findViewById(R.id.empty)
        (emptyView as? NoDataView)?.run {
            // Only a NoDataView gets the page-specific messages and the start-now button; pages
            // other than 0 and 1 pass 0 for both ids.
            val titleId = when (pageNumber) {
                0 -> R.string.empty_message_in_progress_title
                1 -> R.string.empty_message_achieved_title
                else -> 0
            }
            val subtitleId = when (pageNumber) {
                0 -> R.string.empty_message_in_progress_subtitle
                1 -> R.string.empty_message_achieved_subtitle
                else -> 0
            }

            setMessage(titleId, subtitleId)
            setButtonOnClickListener {
                startNow()
            }
        }
    }
}
