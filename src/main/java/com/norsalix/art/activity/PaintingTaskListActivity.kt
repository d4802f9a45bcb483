/*
 * Runs the app's main screen: a bottom bar of tab views built from TabRepository.tabs, where
 * picking a tab swaps a fresh fragment into the content container, and the routing that turns
 * launch and push intent extras into tab switches or other activities. Creation applies the stored
 * ad and analytics consent, initialises and preloads ads when requests are allowed, binds several
 * view models to observers and defers more work to idle handlers. findTabView finds a TabInfo's
 * view by its index in TabRepository.tabs, so the bar's children must stay in that order.
 * currentTab, the saved preference timestamps and static flags on TaskListFragment are the state
 * that tab switches, resume and intent handling share.
 */
package com.norsalix.art.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.ump.ConsentInformation
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvonix.lib.DataSyncManager as AccountSync
import com.ixvonix.lib.ActivityAdWindowFeature
import com.ixvonix.lib.ActivityHelper
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.AdPreloader
import com.ixvonix.lib.AdSwitch
import com.ixvonix.lib.ActionClickListener
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.ToastMaker as AppUtils
import com.ixvonix.lib.BadgeQuestObserver
import com.ixvonix.lib.BaseTabFragment
import com.ixvonix.lib.BillingStateObserver
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.ConfigViewModel
import com.ixvonix.lib.ConfigViewModelFactory
import com.ixvonix.lib.ConsentManager
import com.ixvonix.lib.ContentRepository
import com.ixvonix.lib.DailyMeowViewModel
import com.ixvonix.lib.DailyMeowViewModelFactory
import com.ixvonix.lib.DefaultAdWindowFeature
import com.ixvonix.lib.DisplayUtils
import com.ixvonix.lib.GuideDialogViewModel as EventGuideConfig
import com.ixvonix.lib.EventGuideTimer
import com.ixvonix.lib.EventLockGuideDialog
import com.ixvonix.lib.EventTabRedDotUpdater
import com.ixvonix.lib.EventTracker
import com.ixvonix.lib.EventViewModel
import com.ixvonix.lib.EventViewModelFactory
import com.ixvonix.lib.GalleryViewModel
import com.ixvonix.lib.GalleryViewModelFactory
import com.ixvonix.lib.HintRewardViewModel
import com.ixvonix.lib.HintRewardViewModelFactory
import com.ixvonix.lib.LaunchHelper
import com.ixvonix.lib.LifecycleCallbacksRegistry
import com.ixvonix.lib.ListTabFragment
import com.ixvonix.lib.DebugLogSwitch as LogConfig
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.LoginCheckConfig
import com.ixvonix.lib.LoginCheckTask
import com.ixvonix.lib.CloudSaveService as LoginState
import com.ixvonix.lib.NavigationState
import com.ixvonix.lib.NewDailyViewModel
import com.ixvonix.lib.NewsKeyObserver
import com.ixvonix.lib.NewsProvider
import com.ixvonix.lib.NoticeCloseAction
import com.ixvonix.lib.OwnerAdWindowFeature
import com.ixvonix.lib.PerformanceTracer
import com.ixvonix.lib.EventTracker as Prefs
import com.ixvonix.lib.PrivacyPolicyDialog
import com.ixvonix.lib.PromotionChecker
import com.ixvonix.lib.PromotionDialogViewModel
import com.ixvonix.lib.QuestRepository
import com.ixvonix.lib.R
import com.ixvonix.lib.RedirectCheckCallback
import com.norsalix.art.utils.FirebaseRemoteConfigManager as RemoteConfigManager
import com.ixvonix.lib.ServerConfig
import com.ixvonix.lib.ServerDataViewModel
import com.ixvonix.lib.ServerDataViewModelFactory
import com.ixvonix.lib.ShareState
import com.ixvonix.lib.SlideAnimatorListener
import com.ixvonix.lib.TabFragmentCallback
import com.ixvonix.lib.TabInfo
import com.ixvonix.lib.TabItemView
import com.ixvonix.lib.TabRepository
import com.ixvonix.lib.TaskListAction
import com.ixvonix.lib.TaskListAdWindowFeature
import com.ixvonix.lib.TaskListDialogListener
import com.ixvonix.lib.TaskListEventCallback
import com.ixvonix.lib.TaskListFragment
import com.ixvonix.lib.TaskListIdleHandler
import com.ixvonix.lib.TaskListLifecycleCallbacks
import com.ixvonix.lib.TaskListObserverCallback
import com.ixvonix.lib.TaskViewModel
import com.ixvonix.lib.ViewTaskRunnable
import com.ixvonix.lib.ViewUtils
import com.norsalix.art.model.CollectDialogViewModel
import com.norsalix.art.model.CollectDialogViewModelFactory
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.LoadingView
import com.singular.sdk.Singular
import com.smartcross.app.model.PushMsgTargetThemeInfo
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

/**
 * Hosts the tab fragments. Intents built by createIntent carry clear-top and single-top flags, so
 * a running instance receives them through onNewIntent instead of a new onCreate.
 */
class PaintingTaskListActivity : BaseActivity() {
    companion object {
        const val defaultIndex = 0

        /** The default tab index under the name the bonus-reward dialog reads. */
        const val defaultFlag = defaultIndex

        /** Shows [view] or takes it out of the layout. */
        @JvmStatic
        fun setViewVisible(view: View, visible: Boolean) {
            // GONE rather than INVISIBLE, so a hidden view also gives up its space in the parent's
            // layout.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Brings the list screen to the front on its library tab; [listKey] (when given) picks the
         * library's sub page. handleIntentTarget reads the extras.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, listKey: String? = null): Intent =
            Intent(context, PaintingTaskListActivity::class.java).apply {
                // With CLEAR_TOP and SINGLE_TOP together, an existing instance in the task has the
                // activities above it finished and gets this intent through onNewIntent, so no
                // second copy is created.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Stored as an int ordinal. handleIntentTarget reads it with getInt and maps it
                // back through TabInfo.fromIndex, so it relies on the TabInfo enum keeping its
                // order.
                putExtra("key_move_to_page", TabInfo.TAB_INFO_LIBRARY.ordinal)
                // Left out when null, so the receiving bundle has no sub page key at all.
                if (listKey != null) putExtra("key_move_to_subpage_key", listKey)
            }

        /** The library tab opened on the task list [listKey] (e.g. "explore_more"). */
        @JvmStatic
        fun createListIntent(context: Context, listKey: String): Intent = createIntent(context, listKey)

        /** Whether the two times fall on the same calendar day. */
        @JvmStatic
        fun isSameDay(first: Calendar, second: Calendar): Boolean =
            first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * viewModels() ties this instance to the activity's store, so it survives configuration
     * changes.
     */
    private val promotionDialogViewModel: PromotionDialogViewModel by viewModels()

    /**
     * getAndSet(true) returns false only the first time. Only the first consenting onCreate on
     * this instance calls LaunchHelper.initSdks.
     */
    val onceFlag = AtomicBoolean(false)
    /**
     * The overlay that updateHighlight switches. When off it is INVISIBLE rather than GONE, so it
     * keeps its place in the layout.
     */
    lateinit var notHighlightArea: View
    /**
     * Takes the current tab's icon and is moved to that tab's activate position by
     * updateHighlight.
     */
    lateinit var highlightIcon: ImageView
    lateinit var hintRewardViewModel: HintRewardViewModel
    lateinit var adTicketViewModel: AdTicketViewModel
    lateinit var serverDataViewModel: ServerDataViewModel
    lateinit var collectDialogViewModel: CollectDialogViewModel
    lateinit var mBillingViewModel: BillingViewModel
    val visitedTabs = LinkedHashSet<TabInfo>()
    /**
     * The same R.id.content container that switchTab's fragment replace targets.
     */
    var contentContainer: FrameLayout? = null
    @JvmField
    var currentTab: TabInfo? = null
    /**
     * updateScrollOffset moves this bar through its translationY, and updateHighlight adds its y
     * when placing the icon.
     */
    lateinit var layoutBottomTab: View
    /**
     * Holds one TabItemView per TabRepository.tabs entry, in the same order. findTabView indexes
     * straight into these children.
     */
    lateinit var llTabContainer: LinearLayout
    /**
     * Inflated on first use by playCollectAnimation. A ViewStub can only be inflated once, so
     * collectAnimationView caches the inflated view.
     */
    lateinit var vsCollectAnimation: ViewStub
    /**
     * Null when the layout has no view with the looked-up id. Every user reaches it through a
     * null-safe call.
     */
    var dailyQuestNoticeView: View? = null
    /**
     * Inflated once by whichever of showLoadingView or hideLoadingView runs first. loadingView
     * keeps the result.
     */
    lateinit var vsLoadingView: ViewStub
    /**
     * Nullable: showDailyQuestNotice is blocked only by an explicit true, so null and false both
     * let the notice show.
     */
    var promotionShown: Boolean? = null
    var pendingTabRefresh = false

    val taskViewModel: TaskViewModel by viewModels()

    /**
     * Built on first access and then reused. switchTab reads its show page and its show_time_delay
     * config.
     */
    val eventGuideConfig: EventGuideConfig by lazy { EventGuideConfig() }

    /**
     * Lazy, so the first access constructs it. handleIntentTarget touches it before reading the
     * news list.
     */
    val newsProvider: NewsProvider by lazy { NewsProvider() }

    /**
     * Set when onCreate starts the promotion screen. While set, onStop leaves the daily-quest
     * notice as it is. onRestart clears it.
     */
    var promotionRedirected = false
    /**
     * Lets onResume skip its idle handler on the first resume. onCreate queues its own idle
     * handler, with a different code.
     */
    var firstResume = true
    /**
     * Component class name of the last intent given to startActivity, or empty. onPause tests it
     * for PaintingTaskActivity, and onRestart clears it.
     */
    var lastStartedClassName: String = ""

    var loadingView: LoadingView? = null
    var collectAnimationView: ItemClickCollectView? = null
    /**
     * One listener instance, reused for every event lock guide that onResume shows.
     */
    val onEventGuideListener = TaskListDialogListener(this, 2)
    /**
     * Consumed by onResume, which shows the guide once and clears the flag.
     */
    var pendingEventGuide = false
    /**
     * Kept after registration with LifecycleCallbacksRegistry in onCreate.
     */
    var lifecycleCallbacks: TaskListLifecycleCallbacks? = null
    /**
     * The observer that handleIntentTarget last attached to the news list for target 117. A later
     * 117 target replaces the reference.
     */
    var newsObserver: NewsKeyObserver? = null
    /**
     * At most one guide timer is kept: switchTab cancels the old one before starting another, and
     * onStop cancels it.
     */
    var showTimeTimer: EventGuideTimer? = null
    @JvmField
    var loginCheckTimer: Timer? = null

    /**
     * Makes tab current: its view is activated and the others deactivated, and a new fragment of
     * the tab's class, carrying bundle, replaces the content. It wires the fragment callbacks,
     * resets the other tabs' text colour and logs the click unless logClick is false. It then
     * refreshes the event red dot and the Discover label. Finally it starts or cancels the guide
     * timer; the timer only starts when startTimer is true and the guide config names this tab's
     * page.
     */
    fun switchTab(
        tab: TabInfo,
        bundle: Bundle? = null,
        logClick: Boolean = true,
        startTimer: Boolean = false,
    ) {
        // Set before the loop so the guide check further down sees the new tab.
        currentTab = tab
        // A null tab list skips the loop, yet currentTab is still updated and the checks below
        // still run.
        for (item in TabRepository.tabs.value ?: emptyList()) {
            val tabView = findTabView(item)
            // If tab is in the list exactly one item matches. If not, every view ends up
            // deactivated and no fragment is created.
            val selected = tab == item
            tabView?.isActivated = selected
            if (selected) {
                // Built by reflection on each call, so re-selecting the tab already shown still
                // builds and commits a new fragment. newInstance needs an accessible no-argument
                // constructor.
                val fragment = tab.fragmentClass.newInstance() as BaseTabFragment
                fragment.arguments = bundle
                // Committing after the state is saved throws IllegalStateException, so the replace
                // and the login check are skipped then. The callbacks below are still set on the
                // fragment that was never committed.
                if (!supportFragmentManager.isStateSaved) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content, fragment)
                        .commit()
                    // Each committed switch restarts the login polling timer.
                    scheduleLoginCheck()
                }
                (fragment as? TaskListFragment)?.onMoveToTab = TabFragmentCallback(this, tab, 1)
                (fragment as? TaskListFragment)?.onItemEvent = TaskListEventCallback(this, 23)
                (fragment as? ListTabFragment)?.tabCallback = TabFragmentCallback(this, tab, 0)
                val normalTextColor = R.color.tab_text_color_normal
                // Only the other tabs get the normal colour; the selected tab's text colour is not
                // set here.
                TabRepository.tabs.value?.forEach { other ->
                    if (other != tab) {
                        findTabView(other)?.setNormalTabTextColor(
                            ContextCompat.getColor(this, normalTextColor)
                        )
                    }
                }
                // Every switch that handleIntentTarget makes through its push targets passes
                // false, so those are not logged as clicks.
                if (logClick) {
                    val clickBundle = Bundle()
                    clickBundle.putString("tab", tab.tabName)
                    EventTracker.logEvent(clickBundle, "PaintingTaskListActivity_onClick")
                }
            }
        }
        // True stores the activation time and hides the dot. Either way an observer recomputes the
        // dot from the event data.
        updateEventRedDot(tab == TabInfo.TAB_INFO_EVENT)
        if (tab == TabInfo.TAB_INFO_DISCOVER) {
            // Only ever called with true here, which records today before the label's visibility
            // is decided.
            updateDiscoverNewLabel(true)
        }
        val config = eventGuideConfig
        // Reads currentTab, already equal to tab, so the guide page is checked against the tab
        // just selected.
        val shouldShow = when (currentTab) {
            TabInfo.TAB_INFO_LIBRARY -> config.getShowPage() == "gallery"
            TabInfo.TAB_INFO_EVENT -> config.getShowPage() == "event"
            else -> false
        }
        if (shouldShow && startTimer) {
            showTimeTimer?.cancel()
            // Delay in seconds from show_time_delay in the config JSON. A null config, a value
            // that is not an object or a missing key falls into the catch and gives 0, so the
            // timer fires at once.
            val delay = try {
                (config.showPageConfig.value as org.json.JSONObject).getInt("show_time_delay").toLong()
            } catch (e: Exception) {
                if (Random.nextInt(0, 100) < 100) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                0L
            }
            // Seconds to milliseconds: a delay of 3 gives a 3000 ms timer.
            showTimeTimer = EventGuideTimer(delay * 1000, this).also { it.start() }
        } else {
            // Any other tab, or startTimer false, cancels a pending guide.
            showTimeTimer?.cancel()
        }
    }

    /**
     * Decides the event tab's red dot. When the event tab is active, it stores now as the last
     * activation and hides the dot. It then attaches an updater that compares now with that stored
     * time whenever event data arrives. Each call adds another observer to the event data for this
     * activity's lifecycle.
     */
    fun updateEventRedDot(isEventTabActive: Boolean) {
        val now = System.currentTimeMillis()
        // Nothing to do when the tab list has no event tab view.
        val eventTabView = findTabView(TabInfo.TAB_INFO_EVENT) ?: return
        if (isEventTabActive) {
            Prefs.putLong(this, "prefEventTabLastActivatedTimestamp", now)
            eventTabView.setRedDotVisibility(View.GONE)
        }

        // Both calendars are fixed at this call, so the updater compares against these values, not
        // the time when data arrives.
        val nowCal = Calendar.getInstance().apply { timeInMillis = now }
        val lastActivatedCal = Calendar.getInstance().apply {
            // Read after the possible write above, so an active event tab compares now with
            // itself.
            timeInMillis = Prefs.getLong(this@PaintingTaskListActivity, "prefEventTabLastActivatedTimestamp")
        }
        // The provider returns the same EventViewModel for this activity on every call; only the
        // first call uses the factory.
        val eventData = ViewModelProvider(
            this,
            EventViewModelFactory(application)
        ).get(EventViewModel::class.java).getEventData()

        // A null LiveData leaves the dot as it is.
        eventData?.observe(
            this,
            Observer(EventTabRedDotUpdater(eventTabView, nowCal, lastActivatedCal, 3))
        )
    }

    /**
     * Stores from in NavigationState and opens the event tab with a bundle naming the sub page and
     * the source. The click is logged because logClick keeps its default.
     */
    fun openEventTab(subPageKey: String, from: String) {
        NavigationState.eventFrom = from
        // Goes through fromIndex from the ordinal, the same mapping that intent extras use.
        val ordinal = TabInfo.TAB_INFO_EVENT.ordinal
        val bundle = Bundle().apply {
            putInt("key_move_to_page", ordinal)
            putString("key_from", from)
            putString("key_move_to_subpage_key", subPageKey)
        }
        switchTab(TabInfo.fromIndex(ordinal), bundle)
    }

    /**
     * The Discover tab's new label shows only when the stored date differs from today, and
     * isDiscover true stores today first. When shown, the label's start margin is set from the
     * tab's screen position.
     */
    fun updateDiscoverNewLabel(isDiscover: Boolean) {
        val discoverTabView = findTabView(TabInfo.TAB_INFO_DISCOVER) ?: return
        val labelResId =
            ActivityHelper.getIdentifier(resources, "iv_discover_new_label", "id", packageName)
        val label = findViewById<View?>(labelResId) ?: return
        // yyyy-MM-dd in the default locale, compared as plain text with the stored value.
        val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        if (isDiscover) {
            Prefs.putString("prefTabDiscoverShowNewLabel", todayDate)
        }
        label.visibility =
            if (Prefs.getString(this, "prefTabDiscoverShowNewLabel") != todayDate) View.VISIBLE else View.GONE
        if (label.visibility == View.VISIBLE) {
            val tabPos = IntArray(2)
            // Screen coordinates of the tab's left edge. Its centre is that left edge plus half
            // its width.
            discoverTabView.getLocationOnScreen(tabPos)
            val tabCenter = tabPos[0] + discoverTabView.width / 2
            val icon = discoverTabView.findViewById<View?>(R.id.iv_tab_inactivated)
            // Example at density 3: a tab at x 300 with width 200 has its centre at 400. A 48 px
            // icon adds 24 and 10 dp takes away 30, giving a margin of 394. An icon that is not
            // found counts as width 0.
            val marginStart = (icon?.width ?: 0) / 2 + tabCenter - DisplayUtils.dpToPx(10f).toInt()
            (label.parent as? ConstraintLayout)?.let { layout ->
                ConstraintSet().apply {
                    // clone copies the layout's current constraints, so only the label's start
                    // link changes when the set is applied back.
                    clone(layout)
                    connect(label.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    applyTo(layout)
                }
            }
            (label.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.marginStart = marginStart
                label.layoutParams = this
            }
        }
    }

    /**
     * On each resume it refreshes the event red dot and hides the free-VIP tab's dot. It also
     * queues idle work on every resume after the first. It shows the event lock guide when one is
     * pending and the guide config allows it.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            Looper.myQueue().addIdleHandler(TaskListIdleHandler(this, 0))
        }
        firstResume = false
        updateEventRedDot(currentTab == TabInfo.TAB_INFO_EVENT)
        val themeTabView = findTabView(TabInfo.TAB_INFO_FREE_VIP)
        themeTabView?.setRedDotVisibility(View.GONE)
        // With isCancelable false, back presses and outside touches do not dismiss the dialog.
        if (pendingEventGuide && EventGuideConfig.shouldShowUnlockGuide(this)) {
            EventLockGuideDialog().apply {
                listener = onEventGuideListener
                isCancelable = false
            }.show(supportFragmentManager, "event_lock_guide")
            // Cleared only when the guide is shown, so a pending guide the config rejects waits
            // for a later resume.
            pendingEventGuide = false
        }
    }

    /**
     * Routes an intent in two passes. First a push-style targetType, with its targetValue, picks a
     * tab, an activity or an observer. A pending deep link from NavigationState is launched
     * between the passes. Then key_move_to_page copies the known sub page extras into a bundle and
     * switches to that tab. Both targetType and key_move_to_page are removed from the intent after
     * reading, so running the same intent again does not repeat those steps.
     */
    fun handleIntentTarget(intent: Intent) {
        // getInt gives 0 for a missing key on a non-null bundle, so -1 only results when the
        // intent has no extras. Any intent with extras enters the block below.
        val targetType = intent.extras?.getInt("targetType") ?: -1
        val target = intent.extras?.getString("target") ?: ""
        if (targetType != -1 || target != "") {
            intent.extras?.run {
                val actualTargetType =
                    this.getString("targetType")?.toInt() ?: this.getInt("targetType")
                intent.removeExtra("targetType") // 清除
                when (actualTargetType) {
                    // Library tab, opened on the sub page named by targetValue.
                    103 -> {
                        TaskListFragment.openedFromTarget = true
                        switchTab(
                            TabInfo.TAB_INFO_LIBRARY,
                            bundleOf("key_move_to_subpage_key" to this.getString("targetValue")),
                            false
                        )
                    }

                    // Sets the push gift preference and the scroll flags, then opens the library
                    // tab with a fixed targetValue. A non-blank pushed key becomes both the task
                    // key and the theme key, and is also given to ContentRepository.
                    107 -> {
                        Prefs.putBoolean(
                            this@PaintingTaskListActivity,
                            "prefShowPushGiftTaskList",
                            true
                        )
                        TaskListFragment.scrollToTarget = true
                        TaskListFragment.openedFromTarget = true
                        val pushTaskKey = this.getString("targetValue")
                        val arg = Bundle().apply {
                            putString("targetValue", "ra3KHGX2fm")

                            pushTaskKey?.takeUnless { it.isBlank() }?.run {
                                putString("key_move_to_task_key", this)
                                putString("themeKey", this)

                                ContentRepository.setPushTaskKey(this)
                            }
                        }
                        switchTab(TabInfo.TAB_INFO_LIBRARY, arg, false)
                    }

                    // Opens theme detail for targetValue, with no tab switch and no
                    // openedFromTarget flag. A missing value does nothing.
                    110 -> {
                        this.getString("targetValue")?.let {
                            startActivity(
                                LaunchHelper.createThemeDetailIntent(this@PaintingTaskListActivity, it)
                            )
                        }
                    }

                    // Event tab with targetValue passed on and the source set to push.
                    112 -> {
                        val gotoEventKey = this.getString("targetValue")
                        NavigationState.eventFrom = "push"
                        TaskListFragment.scrollToTarget = true
                        TaskListFragment.openedFromTarget = true
                        switchTab(
                            TabInfo.TAB_INFO_EVENT,
                            bundleOf("targetValue" to gotoEventKey),
                            false
                        )
                    }

                    // My Work tab on sub page 0.
                    99999 -> {
                        TaskListFragment.openedFromTarget = true
                        switchTab(TabInfo.TAB_INFO_MY_WORK, Bundle().apply {
                            putInt("key_move_to_subpage_int", 0)
                        }, false)
                    }

                    // Library tab, scrolled to targetValue. The theme key is dropped when blank.
                    70 -> {
                        TaskListFragment.scrollToTarget = true
                        TaskListFragment.openedFromTarget = true
                        val gotoTaskKey = this.getString("targetValue")
                        // A string stored under targetThemeInfo makes the typed getParcelable
                        // return null, so the string fallback covers both forms.
                        val gotoThemeKey =
                            this.getParcelable<PushMsgTargetThemeInfo?>("targetThemeInfo")
                                ?.themeKey
                                ?: this.getString("targetThemeInfo")
                        switchTab(
                            TabInfo.TAB_INFO_LIBRARY, Bundle().apply {
                                putString("targetValue", gotoTaskKey)
                                gotoThemeKey?.takeUnless { it.isBlank() }?.run {
                                    putString("themeKey", this)
                                }
                            },
                            false
                        )
                    }

                    // Same launch as 110, but it also marks the list as opened from a target.
                    71 -> {
                        TaskListFragment.openedFromTarget = true
                        this.getString("targetValue")?.let {
                            startActivity(
                                LaunchHelper.createThemeDetailIntent(this@PaintingTaskListActivity, it)
                            )
                        }
                    }

                    // Acts only when remote config allows the open-app subscription page. The
                    // store promotion flag comes first; otherwise the unlimited hints preference
                    // picks HalloweenPromotionActivity, and without it the store activity opens.
                    72 -> {
                        if (RemoteConfigManager.getInstance().isShowOpenappSubscriptionPage()) {
                            TaskListFragment.openedFromTarget = true
                            val promotionIntent = if (HintsStoreBaseActivity.useStorePromotion) {
                                Intent(this@PaintingTaskListActivity, HalloweenPromotionStoreActivity::class.java)
                            } else if (Prefs.getBoolean(
                                    this@PaintingTaskListActivity,
                                    "prefGrantUnlimitedHints",
                                    false
                                )
                            ) {
                                Intent(this@PaintingTaskListActivity, HalloweenPromotionActivity::class.java)
                            } else {
                                Intent(this@PaintingTaskListActivity, HalloweenPromotionStoreActivity::class.java)
                            }
                            startActivity(promotionIntent)
                        }
                    }

                    // Without targetValue it opens the badge quest screen with show_collection
                    // false. With a key it shows the loading view and waits on the badge list.
                    115 -> {
                        val badgeKey = this.getString("targetValue")
                        if (badgeKey == null) {
                            startActivity(Intent(this@PaintingTaskListActivity, BadgeQuestActivity::class.java).apply {
                                putExtra("show_collection", false)
                            })
                        } else {
                            showLoadingView()
                            val handler = Handler(Looper.getMainLooper())
                            // An empty holder, passed to BadgeQuestObserver together with a
                            // main-thread handler, the extras and the key.
                            val observerHolder = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                            ContentRepository.getBadgeList().observe(
                                this@PaintingTaskListActivity,
                                Observer(
                                    BadgeQuestObserver(
                                        observerHolder,
                                        handler,
                                        this,
                                        this@PaintingTaskListActivity,
                                        badgeKey
                                    )
                                )
                            )
                        }
                    }

                    // New Daily tab with no bundle. The click is logged because logClick keeps its
                    // default.
                    116 -> {
                        switchTab(TabInfo.fromIndex(TabInfo.TAB_INFO_NEW_DAILY.ordinal), null)
                    }

                    // A missing or empty targetValue opens the news tab. Otherwise an observer on
                    // the news list receives the key.
                    117 -> this.getString("targetValue").orEmpty().let {
                        if (it.isEmpty()) {
                            switchTab(TabInfo.fromIndex(TabInfo.TAB_INFO_NEWS_MODULE.ordinal))
                        } else {
                            // initializes the news provider before reading the news list
                            newsProvider
                            val newsList = QuestRepository.newsRepository.newsList
                            val observer = NewsKeyObserver(this@PaintingTaskListActivity, it, newsList, 1)
                            newsObserver = observer
                            newsList.observe(this@PaintingTaskListActivity, observer)
                        }
                    }
                }
            }
        }

        // Cleared before launching, so the deep link starts once even if this method runs again.
        NavigationState.pendingDeepLink?.run {
            NavigationState.pendingDeepLink = null
            startActivity(LaunchHelper.createDeepLinkIntent(this@PaintingTaskListActivity, "deeplink", this))
        }

        intent.extras?.run {
            // -1 means no page request. The extra is removed next, so running the same intent
            // again does not switch a second time.
            val openPageInt = getInt("key_move_to_page", -1)
            intent.removeExtra("key_move_to_page") // 清除
            if (openPageInt != -1) {
                val bundle = Bundle()
                val subPageInt = getInt("key_move_to_subpage_int", -1)
                if (subPageInt != -1) {
                    bundle.putInt("key_move_to_subpage_int", subPageInt)
                }
                val subPageKey = getString("key_move_to_subpage_key")
                if (subPageKey != null) {
                    bundle.putString("key_move_to_subpage_key", subPageKey)
                }
                val taskKey = getString("key_move_to_task_key")
                if (taskKey != null) {
                    bundle.putString("key_move_to_task_key", taskKey)
                }
                val themeKey = getString("key_move_to_sub_theme_key")
                if (themeKey != null) {
                    bundle.putString("key_move_to_sub_theme_key", themeKey)
                }
                // An empty source is not copied.
                val from = this.getString("key_from") ?: ""
                if (from.isNotEmpty()) bundle.putString("key_from", from)
                // ShareState reads any badge info from these same extras.
                val badgeInfo = ShareState.readBadgeInfo(this)
                if (badgeInfo != null) bundle.putSerializable("badge_info", badgeInfo)
                // 0 means no widget and is not copied.
                val widgetId = this.getInt("widget_id", 0)
                if (widgetId != 0) bundle.putInt("widget_id", widgetId)

                val taskId = getString("taskId")
                if (!taskId.isNullOrBlank())
                    bundle.putString("taskId", taskId)

                if (this.getBoolean("open_today_task", false)) {
                    bundle.putBoolean("open_today_task", true)
                }
                // getString with a default returns the empty default for a missing or null value;
                // empty keys are not copied.
                this.getString("news_key", "").let {
                    if (!it.isNullOrEmpty()) {
                        bundle.putString("news_key", it)
                    }
                }
                if (this.getBoolean("open_calendar_dialog")) {
                    bundle.putBoolean("open_calendar_dialog", true)
                }
                // No guide timer starts from here, because startTimer stays false.
                switchTab(TabInfo.fromIndex(openPageInt), bundle)
            }
        }
    }

    /**
     * Inflates the loading stub on the first call, then shows it.
     */
    fun showLoadingView() {
        if (loadingView == null) {
            loadingView = vsLoadingView.inflate() as? LoadingView
        }
        loadingView?.visibility = View.VISIBLE
    }

    /**
     * Also inflates the stub if needed, so the view exists before it is hidden.
     */
    fun hideLoadingView() {
        if (loadingView == null) {
            loadingView = vsLoadingView.inflate() as? LoadingView
        }
        loadingView?.visibility = View.GONE
    }

    /**
     * Runs the same routing as for a launch intent. Then, if the intent has a data URI, it sends a
     * HEAD request to its target_url without following redirects and passes the result to a
     * callback on this activity. Any exception is printed and recorded.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentTarget(intent)

        intent.data?.let { uri ->
            try {
                // A missing parameter becomes an empty string. OkHttp rejects that as a URL, and
                // the exception lands in the catch.
                val customParameter = Uri.decode(uri.getQueryParameter("target_url") ?: "")
                customParameter?.let {
                    Log.d("PaintingTaskListActivity", "Custom parameter: $it")
                    // With followRedirects(false) the response carries the redirect status and
                    // Location header itself. enqueue runs the call on OkHttp's own threads, not
                    // the main thread.
                    OkHttpClient.Builder().followRedirects(false).build()
                        .newCall(Request.Builder().url(it).head().build())
                        .enqueue(RedirectCheckCallback(28, it, TaskListObserverCallback(this, 9)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (Random.nextInt(0, 100) < 100) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Returning from stopped resets the promotion redirect and the last launch name, so onStop and
     * onPause judge the next departure afresh.
     */
    override fun onRestart() {
        super.onRestart()
        promotionRedirected = false
        lastStartedClassName = ""
    }

    /**
     * Activity's single-argument startActivity passes through here with null options, so every
     * launch records its component. An intent with no explicit component records an empty name,
     * and a null intent is not started but still clears the name.
     */
    override fun startActivity(intent: Intent?, options: Bundle?) {
        if (intent != null) {
            super.startActivity(intent, options)
        }
        lastStartedClassName = intent?.component?.className ?: ""
    }

    /**
     * Cancels the login polling timer so its task stops after the activity is destroyed, and asks
     * EventLogger to upload the event report.
     */
    override fun onDestroy() {
        super.onDestroy()
        loginCheckTimer?.cancel()
        loginCheckTimer = null
        EventLogger.uploadEventReport(true)
    }

    /**
     * The event tab is about to show an interstitial over this screen: the daily-quest notice is
     * hidden so it does not slide in over the ad.
     */
    fun onInterstitialAdShow() {
        dailyQuestNoticeView?.visibility = View.GONE
    }

    /**
     * Hides the notice on leaving unless onCreate redirected to the promotion screen. The guide
     * timer is cancelled; only a later switchTab with startTimer true starts it again.
     */
    override fun onStop() {
        super.onStop()
        if (!promotionRedirected) {
            dailyQuestNoticeView?.visibility = View.GONE
        }
        showTimeTimer?.cancel()
    }

    /**
     * If the last launched class name contains PaintingTaskActivity's simple name, TaskListAction
     * runs in a coroutine on the lifecycle owner that ViewUtils finds for this activity. With no
     * owner found, nothing runs.
     */
    override fun onPause() {
        super.onPause()
        // A contains check, not an equality check, so any class name that includes this simple
        // name also matches.
        val startedPainting = lastStartedClassName.contains(
            PaintingTaskActivity::class.simpleName ?: "",
        )
        if (startedPainting) {
            val action = TaskListAction(this, 0)
            ViewUtils.findLifecycleOwner(this)?.let { owner ->
                owner.lifecycleScope.launch {
                    action.invoke()
                }
            }
        }
    }

    /**
     * For a logged-in user it replaces any running login timer with a new one. The new timer runs
     * LoginCheckTask at once, then every 10 s, or every 20 s under slow polling. When the user is
     * not logged in nothing changes, and an existing timer keeps running.
     */
    fun scheduleLoginCheck() {
        if (LogConfig.isDebugEnabled()) {
            Log.d("PaintingTaskListActivity", "startScheduleToCheckLogInAccount")
        }
        if (LoginState.isLoggedIn(this)) {
            loginCheckTimer?.cancel()
            // purge drops the cancelled tasks from the old timer's queue; cancel has already
            // stopped it taking new work.
            loginCheckTimer?.purge()
            // java.util.Timer runs its tasks on its own background thread, not the main thread.
            val timer = Timer()
            timer.schedule(
                LoginCheckTask(this, 1),
                0L,
                if (LoginCheckConfig.slowPolling) 20_000L else 10_000L
            )
            loginCheckTimer = timer
        }
    }

    /**
     * Shows the collect star centred on (x, y) plus 13 dp to the right and down, restarts its
     * animation and posts a runnable 500 ms later. Example at density 3: the size is 156 px and
     * the offset 78, so x 100 gives 100 - 78 + 39 = 61.
     */
    fun playCollectAnimation(x: Float, y: Float) {
        if (collectAnimationView == null) {
            collectAnimationView = vsCollectAnimation.inflate() as? ItemClickCollectView
        }
        collectAnimationView?.run {
            val starViewSize = DisplayUtils.dpToPx(52f).toInt()
            // ConstraintLayout params with no constraints; setting x and y below moves the view by
            // translation from its laid-out place.
            layoutParams = ConstraintLayout.LayoutParams(starViewSize, starViewSize)
            val offset = (starViewSize / 2).toFloat()
            this@run.x = x - offset + DisplayUtils.dpToPx(13f).toInt()
            this@run.y = y - offset + DisplayUtils.dpToPx(13f).toInt()
            visibility = View.VISIBLE
            resetAnimation()
            playAnimation()
            // Handler() with no looper uses the current thread's looper, the main one here.
            Handler().postDelayed(ViewTaskRunnable(this@run, 12), 500L)
        }
    }

    /**
     * Turns the overlay and the highlight icon on or off together. When on, it gives the icon the
     * current tab's image and moves it to that tab's activate position, adding the offsets of the
     * tab, its container and the bottom bar.
     */
    fun updateHighlight(isHighlight: Boolean) {
        notHighlightArea.visibility = if (isHighlight) View.VISIBLE else View.INVISIBLE

        val current = currentTab
        if (isHighlight && current != null) {
            // Returning here leaves the overlay shown but does not move or show the icon.
            val view = findTabView(current) ?: return
            val position = view.getActivatePosition()
            highlightIcon.setImageResource(view.getTabIconResource())
            // The x sum adds the tab's and the container's x to the position offset. Unlike y, it
            // does not add the bottom bar's x.
            highlightIcon.x = view.x + llTabContainer.x + position[0]
            highlightIcon.y =
                view.y + position[1] + llTabContainer.y + layoutBottomTab.y
            highlightIcon.requestLayout()
            highlightIcon.invalidate()
        }
        highlightIcon.visibility = if (isHighlight) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Runs only while resumed, and only when the date stored under tag is not today and no
     * promotion is marked shown. It then slides the notice in, stores today under tag, logs which
     * hint icon was used, sets that icon and wires a throttled close button. This gives at most
     * one notice per date for each tag.
     */
    fun showDailyQuestNotice(hintResIcon: Int, tag: String) {
        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            // The same value getDateKey(false) returns, so dates stored here compare in one form.
            val today = AppUtils.formatDate(2, System.currentTimeMillis())
            val lastNoticeDate = Prefs.getString(tag)
            if (lastNoticeDate != today && promotionShown != true) {
                // With no notice view nothing shows and no date is stored, so a later call can
                // still show the notice.
                dailyQuestNoticeView?.let { view ->
                    animateSlide(view, true)
                    // 保存当前日期为最后一次显示日期
                    Prefs.putString(tag, today)
                    EventTracker.logEvent(
                        Bundle().apply {
                            putString(
                                "from",
                                if (hintResIcon == R.drawable.img_daily_quest_hint_2) "notify2" else "notify1"
                            )
                        },
                        "DailyQuest_Notification_onCreate"
                    )

                    val resId =
                        ActivityHelper.getIdentifier(resources, "iv_hint_icon", "id", packageName)
                    val hintIcon = view.findViewById<ImageView?>(resId)
                    hintIcon?.setImageResource(hintResIcon)
                    val closeId = ActivityHelper.getIdentifier(resources, "iv_close", "id", packageName)
                    val close = view.findViewById<View>(closeId)
                    // The close button ignores repeat clicks within 200 ms.
                    ViewUtils.setOnThrottledClickListener(
                        200L,
                        close,
                        NoticeCloseAction(1, this, view)
                    )
                }
            }
        }
    }

    /**
     * Animates translationY between 149 dp below and the view's place: sliding in takes 1200 ms
     * with a bounce, sliding out 400 ms with the default interpolator. At density 2.5 the distance
     * is 372.5 px. The listener is told the direction.
     */
    fun animateSlide(view: View, slideIn: Boolean) {
        val containerHeight = DisplayUtils.dpToPx(149f)
        val values = if (slideIn) {
            listOf(containerHeight, 0f)
        } else {
            listOf(0f, containerHeight)
        }
        // Explicit start values, so a slide always begins from its edge, even if the view was
        // elsewhere.
        val animator = ObjectAnimator.ofFloat(view, "translationY", values[0], values[1])
        if (slideIn) {
            animator.duration = 1200
            animator.interpolator = BounceInterpolator()
        } else {
            animator.duration = 400
        }
        animator.addListener(SlideAnimatorListener(view, slideIn))
        animator.start()
    }

    /**
     * True formats time 0 instead of the current time. False gives today's date in the form
     * showDailyQuestNotice stores.
     */
    fun getDateKey(updatePromotion: Boolean): String {
        return if (updatePromotion) {
            AppUtils.formatDate(3, 0L)
        } else {
            AppUtils.formatDate(2, System.currentTimeMillis())
        }
    }

    /**
     * Finds the optional daily-quest notice by name and, when present, observes today's quest and
     * secret quest rewards. It also seeds prefAchieveIgnoreDate with getDateKey(true) the first
     * time.
     */
    private fun initViews() {
        val resID = ActivityHelper.getIdentifier(resources, "cl_daily_quest_notice", "id", packageName)
        dailyQuestNoticeView = findViewById(resID)
        if (dailyQuestNoticeView != null) {
            QuestRepository.todayQuestReward().liveData
                .observe(this, Observer(TaskListObserverCallback(this, 6)))
            QuestRepository.todaySecretQuestReward().liveData
                .observe(this, Observer(TaskListObserverCallback(this, 7)))
        }

        if (Prefs.getString(this, "prefAchieveIgnoreDate").isNullOrEmpty()) {
            // Written only while empty, so later launches keep the first value.
            Prefs.putString(this, "prefAchieveIgnoreDate", getDateKey(true))
        }
    }

    /**
     * Applies consent before anything loads ads. It reads the stored choices and maps them onto
     * Firebase consent types, initialises SDKs once and preloads ads when requests are allowed,
     * and sets the privacy flags for the other SDKs. It then builds the layout and tab bar, binds
     * the view models to observers, may redirect to a promotion screen and queues idle work.
     * PerformanceTracer brackets the whole method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        PerformanceTracer.start("PaintingTaskListActivity_onCreate")
        super.onCreate(savedInstanceState)
        collectDialogViewModel = ViewModelProvider(
            this, CollectDialogViewModelFactory(application)
        ).get(CollectDialogViewModel::class.java)
        val appContext = applicationContext
        // These three answers are read before refresh, so the Firebase map uses them, while agreed
        // is read after the refresh.
        val storageAgreed = ConsentManager.canStoreData(appContext)
        val personalizationAgreed = ConsentManager.canPersonalizeAds(appContext)
        val userDataAgreed = ConsentManager.canUseAdUserData(appContext)
        ConsentManager.refresh(appContext)
        val agreed = ConsentManager.canRequestAds()

        val granted = FirebaseAnalytics.ConsentStatus.GRANTED
        val denied = FirebaseAnalytics.ConsentStatus.DENIED
        val consentMap = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(
            FirebaseAnalytics.ConsentType::class.java
        )
        // The storage answer covers both analytics and ad storage; user data and personalisation
        // each use their own answer.
        consentMap[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = if (storageAgreed) granted else denied
        consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = if (storageAgreed) granted else denied
        consentMap[FirebaseAnalytics.ConsentType.AD_USER_DATA] = if (userDataAgreed) granted else denied
        consentMap[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] =
            if (personalizationAgreed) granted else denied
        FirebaseAnalytics.getInstance(application).setConsent(consentMap)

        // The && short-circuits, so the flag is only used up when agreed is true. An onCreate
        // without consent leaves initSdks for a later one.
        if (agreed && !onceFlag.getAndSet(true)) {
            LaunchHelper.initSdks(applicationContext)
        }

        // Needs both consent and the ad switch. Four loaders then preload, each with no callback.
        if (agreed && AdSwitch.enabled) {
            AdManager.attach(this)
            AdPreloader.primaryLoader().preload(this, null)
            AdPreloader.secondaryLoader().preload(this, null)
            AdPreloader.extraLoader.preload(this, null)
            AdPreloader.backupLoader().preload(this, null)
        }

        // AppLovin gets the personalisation answer. A NullPointerException from it is recorded and
        // creation continues.
        try {
            AppLovinPrivacySettings.setHasUserConsent(personalizationAgreed, appContext)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            if (Random.nextInt(0, 100) < 100) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Uses the cached consent info, or else asks ConsentManager with its stored app context.
        // If both are null the status is null and neither branch runs.
        val consentInformation = ConsentManager.consentInformation
            ?: ConsentManager.appContext?.let { ConsentManager.getConsentInformation(it) }
        val consentStatus = consentInformation?.consentStatus
        // Where consent is not required, the app's own privacy dialog shows only when there was no
        // promotion redirect, the user has not agreed yet, remote config enables it and no collect
        // hint can show.
        if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            if (!promotionRedirected &&
                !Prefs.getBoolean(this, "prefPrivacyPolicyDialogAgreed", false)
            ) {
                val remoteConfig = RemoteConfigManager.getInstance(this)
                val defaultShow = remoteConfig.defaults["pp_guidedialog_show"] as Boolean
                if (remoteConfig.getBoolean("pp_guidedialog_show", defaultShow) &&
                    !collectDialogViewModel.canShowCollectHint()
                ) {
                    PrivacyPolicyDialog().apply {
                        isCancelable = false
                        listener = TaskListDialogListener(this@PaintingTaskListActivity, 1)
                    }.show(supportFragmentManager, "privacy_policy_dialog")
                }
            }
        } else if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            // Where consent was obtained, data sharing is limited exactly when ad requests are not
            // allowed.
            try {
                Singular.limitDataSharing(!agreed)
            } catch (e: Exception) {
                if (Random.nextInt(0, 100) < 100) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // Four ad window features, registered together with the lifecycle callbacks below.
        val adWindowFeatures = ArrayList<Any>().apply {
            add(DefaultAdWindowFeature())
            add(TaskListAdWindowFeature(this@PaintingTaskListActivity, this@PaintingTaskListActivity, 2))
            add(ActivityAdWindowFeature(this@PaintingTaskListActivity))
            add(OwnerAdWindowFeature(this@PaintingTaskListActivity, this@PaintingTaskListActivity))
        }
        // The WeakReference lets the activity be collected while the registry still holds the
        // callbacks.
        val callbacks = TaskListLifecycleCallbacks(0, WeakReference(this))
        lifecycleCallbacks = callbacks
        LifecycleCallbacksRegistry.register(callbacks, adWindowFeatures)

        // The result is not kept, but the provider still creates the GalleryViewModel and stores
        // it for this activity.
        ViewModelProvider(
            this,
            GalleryViewModelFactory(application, "", "gallery", false),
        ).get(GalleryViewModel::class.java)

        // Must run before the findViewById calls below and before any findTabView, which reads
        // llTabContainer.
        setContentView(R.layout.activity_painting_task_list)

        notHighlightArea = findViewById(R.id.not_highlight_area)
        highlightIcon = findViewById(R.id.highlight_icon)
        contentContainer = findViewById(R.id.content)
        layoutBottomTab = findViewById(R.id.layout_bottom_tab)
        llTabContainer = findViewById(R.id.ll_tab_container)
        findViewById<ImageView>(R.id.iv_tab_bg)
        // One view per tab, each 0 wide with weight 1, so the tabs share the bar equally. This
        // order is the one findTabView depends on.
        for (tab in TabRepository.tabs.value ?: emptyList()) {
            val tabView = TabItemView.create(this, tab)
            tabView.setOnClickListener(ActionClickListener(29, this, tab))
            llTabContainer.addView(tabView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }

        vsCollectAnimation = findViewById(R.id.vs_collect_animation_view)
        vsLoadingView = findViewById(R.id.vs_progress_view)

        // Runs after setContentView so its lookup by name can find the notice view.
        initViews()

        hintRewardViewModel = ViewModelProvider(this, HintRewardViewModelFactory(application))
            .get(HintRewardViewModel::class.java)
        adTicketViewModel = ViewModelProvider(this, AdTicketViewModelFactory(application))
            .get(AdTicketViewModel::class.java)
        ViewModelProvider(this, DailyMeowViewModelFactory(application)).get(DailyMeowViewModel::class.java)
        serverDataViewModel = ViewModelProvider(this, ServerDataViewModelFactory(application))
            .get(ServerDataViewModel::class.java)
        ViewModelProvider(this).get(NewDailyViewModel::class.java).state
            .observe(this, Observer(TaskListObserverCallback(this, 0)))

        val serverData = serverDataViewModel.serverData
        val configData = ViewModelProvider(this, ConfigViewModelFactory(application))
            .get(ConfigViewModel::class.java).configData

        adTicketViewModel.ticketState.observe(this, Observer(TaskListObserverCallback(this, 1)))
        hintRewardViewModel.rewardState.observe(this, Observer(TaskListObserverCallback(this, 2)))
        mBillingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        mBillingViewModel.purchaseState.observe(this, Observer(TaskListObserverCallback(this, 3)))
        mBillingViewModel.skuDetails.observe(this, Observer(TaskListObserverCallback(this, 4)))
        mBillingViewModel.connectionState.observe(this, BillingStateObserver(this, 3))
        mBillingViewModel.subscriptionState.observe(this, Observer(TaskListObserverCallback(this, 5)))

        // Reset before the promotion check, so only this launch's extras can set it.
        promotionRedirected = false
        intent?.extras?.run {
            var showPromotion = false
            // A collect hint that can show takes priority over the promotion.
            if (this.getBoolean("key_show_promotion", false)) {
                if (!collectDialogViewModel.canShowCollectHint()) {
                    showPromotion = true
                }
            }
            this.remove("key_show_promotion")
            // Two routes lead to the same promotion launch: PromotionChecker allows it, or no
            // Christmas promotion time was ever stored. Both also need the remote flag for the
            // open-app subscription page.
            if (showPromotion && PromotionChecker.canShowPromotion(this@PaintingTaskListActivity) &&
                RemoteConfigManager.getInstance().isShowOpenappSubscriptionPage()
            ) {
                promotionRedirected = true
                startActivity(
                    ActivityHelper.createPromotionIntent(
                        this@PaintingTaskListActivity, true, null,
                        intent, "openscreen"
                    )
                )
            } else if (showPromotion && Prefs.getLong(
                    this@PaintingTaskListActivity, "prefLastChristmasPromotionTimestamp"
                ) == 0L && RemoteConfigManager.getInstance().isShowOpenappSubscriptionPage()
            ) {
                promotionRedirected = true
                startActivity(
                    ActivityHelper.createPromotionIntent(
                        this@PaintingTaskListActivity, true, null,
                        intent, "openscreen"
                    )
                )
            }
        }
        // Removes the flag from the intent itself; the remove above acted on the Bundle returned
        // by getExtras, which is a copy.
        if (intent?.hasExtra("key_show_promotion") == true) {
            intent?.removeExtra("key_show_promotion")
        }

        // Deferred work runs once the main message queue goes idle after creation.
        Looper.myQueue().addIdleHandler(TaskListIdleHandler(this, 1))

        // A dev API setup shows a long toast on each creation.
        if (ServerConfig.isDevApi) {
            AppUtils.makeToast(
                this, "Dev Api", Toast.LENGTH_LONG, 0
            ).show()
        }
        PerformanceTracer.stop("PaintingTaskListActivity_onCreate")
    }

    /**
     * Request 111 marks a share as done only while ShareState holds a pending share. Request 113
     * uploads the settings data. The result code is not checked in either case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            111 -> {
                if (ShareState.pendingShare != null) {
                    Prefs.putBoolean(this, "prefShared", true)
                }
            }

            113 -> AccountSync.uploadDataToOnline(this, "type_settings")
        }
    }

    /**
     * Only request 1001 with at least one result counts, and only the first result decides. 0 is
     * PERMISSION_GRANTED and logs the allow event; anything else raises the stored denial count,
     * for example from 2 to 3.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001 && grantResults.isNotEmpty()) {
            if (grantResults[0] == 0) {
                EventTracker.logEvent("push_system_allow")
            } else {
                Prefs.putInt(
                    this,
                    Prefs.getInt(this, "prefDenyPushPermissionsCount") + 1,
                    "prefDenyPushPermissionsCount"
                )
            }
        }
    }

    /**
     * Maps a tab to its view by its index in TabRepository.tabs, which matches the child order
     * built in onCreate. A tab not in the list, a null list or a child that is not a TabItemView
     * gives null.
     */
    fun findTabView(tab: TabInfo): TabItemView? {
        val index = TabRepository.tabs.value?.indexOf(tab) ?: -1
        return if (index >= 0) {
            llTabContainer.getChildAt(index) as? TabItemView
        } else {
            null
        }
    }

    /**
     * A task list scrolled by (dx, dy): the bottom tab bar slides out of view while the list
     * scrolls down and back in while it scrolls up.
     */
    fun updateScrollOffset(dx: Float, dy: Float) {
        // Guards a call before onCreate assigns the bar, which would otherwise throw on the
        // lateinit read.
        if (!::layoutBottomTab.isInitialized) return
        val height = layoutBottomTab.height.toFloat()
        // dx is ignored. The offset is clamped between 0 and the bar's height: with height 150 and
        // translation 100, dy 80 gives 150, fully hidden, and dy -120 from there gives 30.
        layoutBottomTab.translationY = (layoutBottomTab.translationY + dy).coerceIn(0f, height)
    }

    /** A touch moving over a task list by (x, y): handled as a scroll of the list. */
    fun onTaskTouchMove(x: Float, y: Float) {
        // x is passed as dx, which updateScrollOffset ignores, so only y moves the bar.
        updateScrollOffset(x, y)
    }
}
