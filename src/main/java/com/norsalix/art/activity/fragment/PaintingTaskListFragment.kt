package com.norsalix.art.activity.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.ActivityConstants
import com.ixvonix.lib.AdLocation
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.AdSwitch
import com.ixvonix.lib.BadgeHeaderAdapter
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.ContentRepository
import com.ixvonix.lib.DeviceUtils
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.TaskListViewModel
import com.ixvonix.lib.TaskListViewModelFactory
import com.ixvonix.lib.ResultStatus
import com.ixvonix.lib.ViewState
import com.ixvonix.lib.LogUtils
import com.ixvonix.lib.PaintingTaskAdapter
import com.ixvonix.lib.ProcessingTaskViewModel
import com.ixvonix.lib.RewardedAd
import com.ixvonix.lib.TaskInfoLoader
import com.ixvonix.lib.TaskListRequest
import com.ixvonix.lib.UnlockAdLocations
import com.ixvonix.lib.UnlockTaskViewModel
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.CollectDialogViewModel
import com.norsalix.art.model.CollectDialogViewModelFactory
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.LoadingView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * One page of the gallery: the tasks of one task list (the whole gallery when the list key is
 * empty, else one category), shown in a grid by [PaintingTaskAdapter]. Taps, long-presses, unlocks
 * and ads are handled by [TaskClickListener] and the small callbacks beside it; the list is loaded
 * page by page through [TaskListViewModel] (whole gallery) or at once through [TaskListRequest]
 * (a category), then joined with the user's collected ids and daily tags by [TaskInfoLoader].
 */
class PaintingTaskListFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = "PaintingTaskListFragment"

        /** Where the unlock ad may come from, in order; read by every screen that unlocks by ad. */
        @JvmField
        val unlockAdLocations: List<AdLocation> = UnlockAdLocations.unlock

        /** The same placements under the name the journey page uses. */
        @JvmField
        val unlockAdPlacement: List<AdLocation> = unlockAdLocations

        const val KEY_TASK_LIST_KEY = "task_list_key"
        const val KEY_TASK_CATEGORY = "task_category_key"
        const val KEY_FROM_SOURCE = "key_from_source"
        const val KEY_SHOW_ADS = "key_show_ads"
        const val KEY_LONG_CLICK_MENU_OPTION = "key_long_click_menu_option"
        const val KEY_DISCOUNT_AVAILABLE = "key_discount_available"

        /** The gallery's own source name; a page with it shows the whole gallery. */
        const val SOURCE_GALLERY = "gallery"

        /** Set once the first-item hint has been shown, so it shows once per install. */
        const val PREF_FIRST_ITEM_HINT_SHOWN = "prefFirstItemHintShown"

        /**
         * A page whose list key and category the caller sets in the arguments (a category's detail
         * screen); [longClickMenuOption] picks the long-click menu's options (-1: the plain menu).
         */
        @JvmStatic
        fun newInstance(longClickMenuOption: Int, fromSource: String?): PaintingTaskListFragment {
            return PaintingTaskListFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_LONG_CLICK_MENU_OPTION, longClickMenuOption)
                    putString(KEY_FROM_SOURCE, fromSource)
                }
            }
        }

        @JvmStatic
        fun newInstance(taskListKey: String?, fromSource: String?, showAds: Boolean): PaintingTaskListFragment {
            return PaintingTaskListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TASK_LIST_KEY, taskListKey)
                    putString(KEY_FROM_SOURCE, fromSource)
                    putBoolean(KEY_SHOW_ADS, showAds)
                }
            }
        }
    }

    /** Rewarded ads for unlocking: the top one for a direct unlock, the bottom one for the watch-ad dialog's second button. */
    lateinit var topAdManager: RewardedAd
    lateinit var bottomAdManager: RewardedAd

    /** View models */
    lateinit var model: TaskListViewModel
    lateinit var diamondViewModel: DiamondViewModel
    lateinit var mBillingViewModel: BillingViewModel
    lateinit var adTicketViewModel: AdTicketViewModel
    lateinit var collectDialogViewModel: CollectDialogViewModel

    /** Data set */
    lateinit var mPaintingTaskAdapter: PaintingTaskAdapter
    val taskClickListener: TaskClickListener by lazy { TaskClickListener(this) }

    /** Views, set in onViewCreated */
    var recyclerView: RecyclerView? = null
    var refreshLayout: SwipeRefreshLayout? = null
    var loadingAdView: LoadingView? = null
    var notHighlightArea: View? = null
    var longClickContainer: ViewGroup? = null

    /** Ids of tasks still being prepared; such a task neither opens nor shows its detail. */
    val processingTaskIds = mutableSetOf<String>()

    /** The user's unlock records, replaced whole on each change; a task listed here opens without a lock check. */
    var unlockTaskInfos: List<UnlockTaskInfo> = emptyList()

    /** The last paged list shown, resubmitted when the badge header changes. */
    var taskPagedList: PagedList<PaintingTaskBrief>? = null

    /** First-item hint: it shows once the page is visible, the list has loaded and the hint is ready. */
    var adapterHintJob: Job? = null
    var visibleHintJob: Job? = null
    var readyHintJob: Job? = null
    val hintReadyFlow = MutableStateFlow(false)
    private val listReadyFlow = MutableStateFlow(false)
    private val visibleFlow = MutableStateFlow(false)

    /** Counts down to the new-card ad while it loads; cancelled with the page. */
    var hintTimer: CountDownTimer? = null

    /** Told when the long-click menu shows (true) or hides (false). */
    var onVisibilityChanged: ((Boolean) -> Unit)? = null

    /** The long-click menu's option set, passed from the arguments. */
    var longClickMenuOption: Int = 0

    /** The manager the long-click menu shows on; null leaves long-press without a menu. */
    var dialogFragmentManager: FragmentManager? = null

    /** The task, source and position a new-card ad or an unlock waits to open. */
    var pendingBrief: PaintingTaskBrief? = null
    var pendingSource: String? = null
    var pendingPosition: Int = 0

    /** The last task unlocked; lastTaskId the last task opened, highlighted until it leads the list. */
    var lastBrief: PaintingTaskBrief? = null
    var lastTaskId: String? = null

    /** What started the pending login ("click_upload_button"), cleared after it ends. */
    var lastClickSource: String? = null

    /** The page's source: "gallery", "collect", "ugc upload" or the caller's. */
    var fromSource: String? = null

    val pageName: String
        get() = fromSource ?: SOURCE_GALLERY

    /** Whether unlock ads run on this page. */
    var showAds: Boolean = true

    /** Cleared after the badge passed from the quest page has been shown once. */
    var canRefresh: Boolean = true

    /** Half price applies while this is set (from the arguments) and the adapter shows the discount. */
    var discountAvailable: Boolean = false

    private var firstItemHintShown = false

    fun getTaskListKey(): String? = arguments?.getString(KEY_TASK_LIST_KEY)

    /** The category logged with clicks: the caller's category, else the list key; null when neither is set. */
    fun getTaskCategory(): String? = arguments?.getString(KEY_TASK_CATEGORY) ?: getTaskListKey()

    /** The whole gallery (no list key) rather than one category. */
    fun isGalleryMode(): Boolean = getTaskListKey().isNullOrEmpty()

    /** The badge quests' pictures (the daily badges' list), under the header of the badge worked on. */
    fun isBadgeList(): Boolean = getTaskListKey() == ActivityConstants.tag.key

    /** The source recorded on each opened task: the page's source, with the sub-source after it when given. */
    fun getSourceName(sub: String?): String {
        val base = fromSource ?: SOURCE_GALLERY
        return if (sub.isNullOrEmpty()) base else "${base}_$sub"
    }

    /**
     * Opens the task's painting screen. A task still being prepared does not open; jigsaw tasks
     * never reach this page.
     */
    fun openTask(position: Int, brief: PaintingTaskBrief, from: String?) {
        if (processingTaskIds.contains(brief.id)) {
            LogUtils.debug(TAG, "Task ${brief.id} is in processing.")
            return
        }
        val activity = activity ?: return
        if (brief.isJigsaw) {
            throw RuntimeException("Should not be here")
        }
        lastTaskId = brief.id
        activity.startActivity(
            PaintingTaskActivity.createIntent(
                activity,
                brief.id,
                from ?: pageName,
                brief.themeKey,
                brief.themeName,
                brief.themeBrief,
                brief.themePreview,
                brief.moduleKey,
                brief.realFrom
            ).apply {
                putExtra("daily_date", brief.date)
            }
        )
    }

    /** Shows the loading view over the list while an ad loads. */
    fun setLoadingAdVisible(visible: Boolean) {
        loadingAdView?.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            hintTimer?.cancel()
            hintTimer = null
        }
    }

    /**
     * Called when a load ends: stops the pull-to-refresh spinner and, on error, lets the adapter
     * show its reload footer. A good load marks the list ready for the first-item hint.
     */
    fun loadTaskList(error: Boolean) {
        refreshLayout?.isRefreshing = false
        mPaintingTaskAdapter.showLoadError(error)
        if (!error) {
            listReadyFlow.value = true
            val ctx = context ?: return
            val prefs = ctx.applicationContext.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
            if (!prefs.getBoolean(PREF_FIRST_ITEM_HINT_SHOWN, false)) {
                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch { showFirstItemHint() }
            }
        }
    }

    /**
     * The first-item hint: once the page is visible, the list has loaded and the hint is ready, the
     * first task is long-pressed for the user, which opens its menu (collect, share ...). It shows
     * once per install; closing the menu clears the collect mark (TaskClickListener).
     */
    fun showFirstItemHint() {
        if (firstItemHintShown) return
        if (!visibleFlow.value || !listReadyFlow.value || !hintReadyFlow.value) return
        val rv = recyclerView ?: return
        val position = mPaintingTaskAdapter.getFirstTaskPosition()
        if (position < 0) return
        val holder = rv.findViewHolderForAdapterPosition(position) ?: return
        firstItemHintShown = true
        context?.applicationContext?.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
            ?.edit()?.putBoolean(PREF_FIRST_ITEM_HINT_SHOWN, true)?.apply()
        collectDialogViewModel.setStartShowing(true)
        holder.itemView.performLongClick()
    }

    /** Scrolls the list back to the last opened task once the adapter has taken the new list. */
    fun showBookListAfterUpdate() {
        val id = lastTaskId ?: return
        val index = mPaintingTaskAdapter.indexOfTask(id)
        if (index >= 0) {
            recyclerView?.scrollToPosition(index)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity ?: return
        val args = arguments
        fromSource = args?.getString(KEY_FROM_SOURCE) ?: SOURCE_GALLERY
        showAds = (args?.getBoolean(KEY_SHOW_ADS, true) ?: true) && AdSwitch.enabled
        longClickMenuOption = args?.getInt(KEY_LONG_CLICK_MENU_OPTION, 0) ?: 0
        discountAvailable = args?.getBoolean(KEY_DISCOUNT_AVAILABLE, false) ?: false
        dialogFragmentManager = parentFragmentManager

        topAdManager = RewardedAd("unlock")
        bottomAdManager = RewardedAd("unlock_bottom")

        model = ViewModelProvider(
            this,
            TaskListViewModelFactory(activity.application, getTaskListKey() ?: "", pageName, isGalleryMode())
        )[TaskListViewModel::class.java]
        diamondViewModel = ViewModelProvider(activity)[DiamondViewModel::class.java]
        mBillingViewModel = ViewModelProvider(activity)[BillingViewModel::class.java]
        adTicketViewModel = ViewModelProvider(activity, AdTicketViewModelFactory(activity.application))[AdTicketViewModel::class.java]
        collectDialogViewModel = ViewModelProvider(
            activity, CollectDialogViewModelFactory(activity.application)
        )[CollectDialogViewModel::class.java]

        mPaintingTaskAdapter = if (isBadgeList()) {
            BadgeHeaderAdapter(activity.applicationContext).apply { onBadgeClickListener = BadgeInfoListener(activity) }
        } else {
            PaintingTaskAdapter(activity.applicationContext)
        }.apply {
            onTaskClickListener = taskClickListener
        }

        // Unlock records: a task waiting for an unlock-all purchase opens once it appears here.
        ViewModelProvider(activity)[UnlockTaskViewModel::class.java].getUnlockTasks().observe(this, FunctionObserver { list ->
            unlockTaskInfos = list
            mPaintingTaskAdapter.updateUnlockTasks(list)
            val brief = pendingBrief
            if (brief != null && list.any { it.taskId == brief.id }) {
                pendingBrief = null
                openTask(pendingPosition, brief, pendingSource)
            }
        })
        ViewModelProvider(activity)[ProcessingTaskViewModel::class.java].taskIds.observe(this, FunctionObserver { set ->
            processingTaskIds.clear()
            processingTaskIds.addAll(set)
        })

        // The gallery and the badge pictures load page by page; a category list loads whole.
        if (isBadgeList()) {
            ContentRepository.getBadgeList().observe(this, Observer(BadgeListHandler(activity, this)))
        }
        if (isGalleryMode() || isBadgeList()) {
            model.getTaskList().observe(this, FunctionObserver { state: ViewState ->
                @Suppress("UNCHECKED_CAST")
                val list = state.data as? PagedList<PaintingTaskBrief>
                if (state.status == ResultStatus.SUCCESS && list != null) {
                    taskPagedList = list
                    TaskInfoLoader.load(activity, PagedListLoadCallback(list, this))
                } else if (state.status == ResultStatus.ERROR) {
                    loadTaskList(true)
                }
            })
        } else {
            loadCategory()
        }
    }

    /** Loads the list again: the gallery's (or the badge pictures') pages through its model, a category at once. */
    fun reload() {
        if (isGalleryMode() || isBadgeList()) model.refresh() else loadCategory()
    }

    private fun loadCategory() {
        val activity = activity ?: return
        val key = getTaskListKey() ?: return
        TaskListRequest.load(activity, key, TaskLoadListener(activity, this, mPaintingTaskAdapter))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_painting_task_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return
        loadingAdView = view.findViewById(R.id.loading_ad)
        notHighlightArea = view.findViewById(R.id.not_highlight_area)
        longClickContainer = view.findViewById(R.id.long_click_container)
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).apply {
            setOnRefreshListener { reload() }
        }

        // Four columns on landscape tablets, two elsewhere; headers, footers and banners take the full row.
        val spanCount = if (DeviceUtils.isLandscapeTablet(activity)) 4 else 2
        val rv = view.findViewById<RecyclerView>(R.id.rv_painting_task_list)
        rv.layoutManager = if (mPaintingTaskAdapter.isWaterfall()) {
            StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        } else {
            GridLayoutManager(activity, spanCount).apply {
                spanSizeLookup = mPaintingTaskAdapter.createSpanSizeLookup(spanCount)
            }
        }
        rv.adapter = mPaintingTaskAdapter
        rv.addItemDecoration(mPaintingTaskAdapter.createItemDecoration(resources))
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                taskClickListener.onListScrolled(dx.toFloat(), dy.toFloat())
            }
        })
        recyclerView = rv

        val scope = viewLifecycleOwner.lifecycleScope
        // Each change of the three conditions tries the hint; it shows once all three hold.
        visibleHintJob = scope.launch { visibleFlow.collect(RefreshFlowCollector(this, this@PaintingTaskListFragment)) }
        adapterHintJob = scope.launch { listReadyFlow.collect(ReloadFlowCollector(this, this@PaintingTaskListFragment)) }
        readyHintJob = scope.launch { hintReadyFlow.collect(UnlockFlowCollector(this, this@PaintingTaskListFragment)) }
    }

    override fun onResume() {
        super.onResume()
        visibleFlow.value = true
    }

    /** 114: the sign-in the UGC upload button started (UploadButtonListener); LoginCallback carries on. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 114) {
            val callback = LoginCallback(requireActivity(), this)
            if (resultCode == android.app.Activity.RESULT_OK) callback.onSuccess() else callback.onFailure()
        }
    }

    override fun onPause() {
        visibleFlow.value = false
        super.onPause()
    }

    override fun onDestroyView() {
        adapterHintJob?.cancel(null)
        visibleHintJob?.cancel(null)
        readyHintJob?.cancel(null)
        hintTimer?.cancel()
        hintTimer = null
        recyclerView = null
        refreshLayout = null
        loadingAdView = null
        notHighlightArea = null
        longClickContainer = null
        super.onDestroyView()
    }
}
