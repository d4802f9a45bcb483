/*
 * Runs the painting screen for one task: it builds the layout, creates the painting and hint view
 * models from the task id in the launch intent, and shows a loading cover until the task arrives
 * through observers and callbacks. As sections get painted, setupProgress and updateProgress
 * recompute the percentage. That percentage moves the progress cursor, starts the finish-video
 * preload, shakes the gift icon and triggers the double-hints, reward-break or card-award rewards.
 * Leaving the screen goes through exitPainting, which shows the loading cover, may show an ad and
 * saves through the view model before finishing. The overridden finish may show an exit ad on top.
 * The shared fields paintingTask, paintingState, isTaskChanged, isSavingOnExit and
 * pendingSaveAction link saving, exiting and teardown. onCreate must run before the other methods,
 * because it sets the lateinit views, paintingViewModel and from.
 */
package com.norsalix.art.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.internal.P
import com.facebook.l
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvonix.lib.ActivityStateViewModel
import com.ixvonix.lib.PaintingTaskViewModelOwner
import com.norsalix.art.ad.BannerAdView as AdBannerView
import com.ixvonix.lib.AdCloseButtonJob
import com.ixvonix.lib.AdConfig
import com.ixvonix.lib.AdEventCode
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.AdPlacement
import com.ixvonix.lib.AdPlacements
import com.ixvonix.lib.AdShowCallback
import com.ixvonix.lib.AdState
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AnimationEndListener
import com.ixvonix.lib.AnimationUpdateListener
import com.ixvonix.lib.AnimatorRunnable
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.AppFlags
import com.ixvonix.lib.BackPressCallback
import com.ixvonix.lib.GlideImageTarget
import com.ixvonix.lib.BundleUtils
import com.ixvonix.lib.CardAwardAnimation
import com.ixvonix.lib.CardAwardAnimatorListener
import com.ixvonix.lib.CardAwardUpdateListener
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.DailyTracking
import com.ixvonix.lib.ViewState as DataState
import com.ixvonix.lib.SyncManager as DataSync
import com.ixvonix.lib.DisplayUtils
import com.ixvonix.lib.DoubleHintsAnimation
import com.ixvonix.lib.DoubleHintsAnimatorListener
import com.ixvonix.lib.DoubleHintsUpdateListener
import com.ixvonix.lib.DurationTimer
import com.ixvonix.lib.TrackingUtils as EventLogUtils
import com.ixvonix.lib.EventTracker
import com.ixvonix.lib.FinishAdCallback
import com.ixvonix.lib.FinishRecordJob
import com.ixvonix.lib.ResizeVideoCoroutine as FinishVideoPreloadJob
import com.ixvonix.lib.GiftIconShowRunnable
import com.ixvonix.lib.GiftShakeAnimation
import com.ixvonix.lib.GlideExtensions
import com.ixvonix.lib.GroupIdAdapter
import com.ixvonix.lib.HintAdCallback
import com.ixvonix.lib.HintConstants
import com.ixvonix.lib.HintLongClickListener
import com.ixvonix.lib.HintRewardRunnable
import com.ixvonix.lib.HintRewardType
import com.ixvonix.lib.HintRewardViewModel
import com.ixvonix.lib.HintRewardViewModelFactory
import com.ixvonix.lib.ImageLoader
import com.ixvonix.lib.ObserverWrapper as LambdaObserver
import com.ixvonix.lib.LoadingAnimationListener
import com.ixvonix.lib.LoadingImageAnimatorListener
import com.ixvonix.lib.LoadingImageSizeUpdater
import com.ixvonix.lib.DebugLogSwitch as LogConfig
import com.ixvonix.lib.MapUtils
import com.ixvonix.lib.MusicConfig
import com.ixvonix.lib.PaintingLoadingView
import com.ixvonix.lib.PaintingMusicPlayer
import com.ixvonix.lib.PaintingSession
import com.ixvonix.lib.PaintingTipDialog
import com.ixvonix.lib.PaintingViewModel
import com.ixvonix.lib.PaintingViewModelFactory
import com.ixvonix.lib.PerfTrace
import com.ixvonix.lib.PerformanceConfig
import com.ixvonix.lib.PrefChangeListener
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.ProgressCursorRunnable
import com.ixvonix.lib.R
import com.norsalix.art.utils.FirebaseRemoteConfigManager as RemoteConfig
import com.ixvonix.lib.ResourceUtils
import com.ixvonix.lib.RewardBreakCallback
import com.ixvonix.lib.RewardBreakDialogFragment
import com.ixvonix.lib.RewardFlyAnimation
import com.ixvonix.lib.SaveProgressAction
import com.ixvonix.lib.ServerTime
import com.ixvonix.lib.SharedElementTransitionListener
import com.ixvonix.lib.StateChangeAction
import com.ixvonix.lib.StringHolder
import com.ixvonix.lib.TaskActivityCallback
import com.ixvonix.lib.TaskActivityClickAction
import com.ixvonix.lib.TaskActivityClickListener
import com.ixvonix.lib.TaskActivityObserver
import com.ixvonix.lib.TaskActivityRunnable
import com.ixvonix.lib.TaskActivityValueProvider
import com.ixvonix.lib.TaskAdStateListener
import com.ixvonix.lib.TaskBriefStore
import com.ixvonix.lib.TaskCountDownTimer
import com.ixvonix.lib.TaskDataObserverAction
import com.ixvonix.lib.TaskDataRepository
import com.ixvonix.lib.TaskExtraViewModel
import com.ixvonix.lib.TaskIntents
import com.ixvonix.lib.TaskLoadCallback
import com.ixvonix.lib.TaskPaintingState
import com.ixvonix.lib.TaskPreloadCache
import com.ixvonix.lib.TaskRelatedViewModel
import com.ixvonix.lib.TaskRelatedViewModelFactory
import com.ixvonix.lib.TaskViewListener
import com.ixvonix.lib.TaskViewStateChangedListener
import com.ixvonix.lib.TaskViewTouchListener
import com.ixvonix.lib.UnlockAdState
import com.ixvonix.lib.FloatHolder as ValueHolder
import com.ixvonix.lib.ViewUtils
import com.norsalix.art.PaintingApplication
import com.norsalix.art.banner.BannerInfoList
import com.norsalix.art.model.BadgeEventInfo
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.LoadingAnimationItem
import com.norsalix.art.model.PaintBuckInfo
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PuzzleEventInfo
import com.norsalix.art.view.ColorDoneLottieAnimationView
import com.norsalix.art.view.DoubleHintsOpenGiftView
import com.norsalix.art.view.PaintingRevealImageView
import com.norsalix.art.view.PaintingTaskView
import com.norsalix.art.view.PlayMusicButtonView
import com.norsalix.art.view.RewardNotifyView
import com.safedk.android.utils.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlin.random.Random

open class PaintingTaskActivity : BaseActivity() {

    /**
     * Yields an UnlockAdState whose pendingAdType is filled from the launch intent in onCreate and
     * consumed once by showUnlockAdOrHideLoading.
     */
    val unlockAdStateLazy: Lazy<*> = lazy(TaskActivityValueProvider(this, 7))
    /**
     * Its value is cast to ActivityStateViewModel in onCreate, whose stateData is then observed
     * for the activity's lifetime.
     */
    val stateViewModelLazy: Lazy<*> = lazy(TaskActivityValueProvider(this, 0))

    init {
        val factoryProducer = TaskActivityValueProvider(this, 1)
        ViewModelLazy(
            TaskExtraViewModel::class,
            PaintingTaskViewModelOwner(this, 0) as () -> androidx.lifecycle.ViewModelStore,
            factoryProducer as () -> ViewModelProvider.Factory,
            PaintingTaskViewModelOwner(this, 1) as () -> androidx.lifecycle.viewmodel.CreationExtras
        )
    }

    /**
     * Read as a Number by getRewardBreakCount; a value of 3 switches the reward to the three-hints
     * artwork.
     */
    val rewardCountLazy: Lazy<*> = lazy(TaskActivityValueProvider(this, 2))
    /**
     * One loading controller shared by showLoading, hideLoading and hideLoadingWhenReady;
     * hideLoadingWhenReady also treats it as a LoadingAnimationItem to check canHideLoading.
     */
    val loadingAnimation: PaintingLoadingView = PaintingLoadingView()

    // Card event items are only collected while an event is active and enabled remotely
    val isCardEventActive: Boolean =
        if (CardEventInfo.activateEvent?.isEnableCollecting() ?: false) {
            RemoteConfig.getInstance().isCardEventEnabled()
        } else {
            false
        }

    /**
     * Created with the no-argument constructor while the activity is built, so it posts to the
     * main looper; onStop removes the tip, delayed-check and pending runnables from it.
     */
    val handler: Handler = Handler()
    /**
     * Wall-clock creation time; finish() only considers the exit interstitial once at least 30000
     * ms have passed since this moment.
     */
    val createTime: Long = System.currentTimeMillis()
    /**
     * Starts as true, so playIabAnimation returns at once until some other code sets this to
     * false; the animation then runs once and sets it back.
     */
    var isIabAnimated: Boolean = true

    /**
     * Gates the gift shake: updateProgress starts a shake only while canShake is true and clears
     * it. Reaching the gift threshold, the card award path and onDestroy remove stopRunnable and
     * set canShake back to true.
     */
    val giftShakeAnimation: GiftShakeAnimation = GiftShakeAnimation(1).apply {
        canShake = true
        handler = Handler()
        stopRunnable = AnimatorRunnable(this, 11)
    }
    /**
     * Configured and started by showDoubleHintsAnimation; its isAnimating flag makes
     * restartHintIdleTimer skip the idle countdown while the animation runs.
     */
    val doubleHintsAnimation: DoubleHintsAnimation = DoubleHintsAnimation()
    /**
     * Filled with views and started from updateProgress when the card gift threshold is reached;
     * showDoubleHintsAnimation sets isSuppressed on it while double hints play.
     */
    val cardAwardAnimation: CardAwardAnimation = CardAwardAnimation()
    val secondaryShakeAnimation: GiftShakeAnimation = GiftShakeAnimation(0).apply {
        stopRunnable = AnimatorRunnable(this, 10)
    }
    /**
     * When autoPainting is set on this, restartHintIdleTimer leaves the hint idle countdown
     * stopped.
     */
    val paintBuckInfo: PaintBuckInfo = PaintBuckInfo()

    init {
        lazy(TaskActivityValueProvider(this, 3))
    }

    /**
     * Holds the top props icon of the active card event once onCreate has loaded it; it stays
     * empty when no such icon exists.
     */
    var cardPropsIconUrl: String = ""
    var lastHintTime: Long = -1L
    /**
     * Posted 15000 ms after each onStart and removed by onStop and dismissTipDialog, so it runs
     * only when the screen stays visible that long.
     */
    val tipRunnable: TaskActivityRunnable = TaskActivityRunnable(this, 0)
    /**
     * The five placements below are paused in onPause, resumed in onResume and destroyed in
     * onDestroy together.
     */
    val hintRewardedAd: AdPlacement = AdPlacements.hintRewarded
    val progressInterstitialAd: AdPlacement = AdPlacements.progressInterstitial
    val exitInterstitialAd: AdPlacement = AdPlacements.exitInterstitial
    val groupInterstitialAd: AdPlacement = AdPlacements.groupInterstitial
    val hintInterstitialAd: AdPlacement = AdPlacements.hintInterstitial
    val guideControllerLazy: Lazy<*> = lazy(TaskActivityValueProvider(this, 4))
    /**
     * Posted 30000 ms after onCreate; onStop removes it, so it never runs if the screen stops
     * before then.
     */
    val delayedCheckRunnable: TaskActivityRunnable = TaskActivityRunnable(this, 1)
    /**
     * Both timers tick at TIMER_INTERVAL_MILLIS; onDestroy cancels autoSaveTimer.
     */
    val autoSaveTimer: TaskCountDownTimer = TaskCountDownTimer(this, TIMER_INTERVAL_MILLIS, 3)
    val idleTimer: TaskCountDownTimer = TaskCountDownTimer(this, TIMER_INTERVAL_MILLIS, 0)
    /**
     * Length in ms of the session timer that onResume recreates from scratch each time.
     */
    var sessionTimerMillis: Long = 60000L
    val pendingRunnable: TaskActivityRunnable = TaskActivityRunnable(this, 2)
    val touchListenerLazy: Lazy<*> = lazy(TaskActivityValueProvider(this, 5))
    val stateChangedListenerLazy: Lazy<*> = lazy(TaskActivityValueProvider(this, 8))
    val taskListener: TaskViewListener = TaskViewListener(this)
    val adStateListener: TaskAdStateListener = TaskAdStateListener(this, 1)
    val taskCallback: TaskActivityCallback = TaskActivityCallback(this)
    val prefChangeListener: PrefChangeListener = PrefChangeListener(this, 1)
    /**
     * Started in onStart only when shouldRestartTimer is set, and cancelled in every onStop.
     */
    val resumeTimer: TaskCountDownTimer = TaskCountDownTimer(this, 2)
    /**
     * -1 means not yet resolved; getTaskType fills it from the preload cache or brief store and
     * keeps retrying while the lookup finds nothing.
     */
    var cachedTaskType: Int = -1
    var requestedOrientationValue: Int = 1
    /**
     * Empty unless the intent carried a non-empty "daily_date". A value changes the finish source
     * to "module_detail", gets forwarded to the finish screen and enables the daily logging in
     * onCreate.
     */
    var dailyDate: String = ""
    var isResumedState: Boolean = true

    lateinit var clContent: ConstraintLayout
    /**
     * A save requested while the exit save runs is parked here instead of running; a newer request
     * replaces an older one.
     */
    var pendingSaveAction: (() -> Unit)? = null
    var ivSave: AppCompatImageView? = null
    var shouldRestartTimer: Boolean = false
    var isRewardAdShown: Boolean = false
    lateinit var ivResetScale: AppCompatImageView
    var rewardFromStore: Boolean = false
    lateinit var rvGroupIdList: RecyclerView
    /**
     * showLoading proceeds only while this is zero or less and increments it, so in this class the
     * loading cover can be shown this way only once.
     */
    var loadingShowCount: Int = 0
    lateinit var groupIdAdapter: GroupIdAdapter
    /**
     * Set when exitPainting starts a save. While it is set, requestAutoSave defers saves into
     * pendingSaveAction, and onDestroy leaves paintingState unreleased.
     */
    var isSavingOnExit: Boolean = false
    lateinit var groupIdLayoutManager: GroupIdLayoutManager
    var colorDoneAnimationView: ColorDoneLottieAnimationView? = null
    var isColorDone: Boolean = false
    lateinit var loadingView: ConstraintLayout
    var musicPlayer: PaintingMusicPlayer? = null
    lateinit var ivSettings: AppCompatImageView
    var musicUrl: String? = null
    lateinit var hintView: AppCompatImageView
    lateinit var iabView: AppCompatImageView
    /**
     * Lets updateAdCloseButton skip a hide request when the close button is already hidden; show
     * requests always go through.
     */
    var isAdCloseHidden: Boolean = false
    lateinit var tvHintRewardCount: AppCompatTextView
    var tipDialog: PaintingTipDialog? = null
    var cardAwardCount: Int = 0
    lateinit var clDoubleHints: ConstraintLayout
    lateinit var cardAwardView: ConstraintLayout
    var progressDoubleHints: ProgressBar? = null
    /**
     * Chooses between the three-hints and double-hints artwork in showDoubleHintsAnimation;
     * updateProgress sets it before either reward path runs.
     */
    var isThreeHints: Boolean = false
    var progressCardAward: ProgressBar? = null
    lateinit var adView: AdBannerView
    /**
     * Created in onCreate and nulled in onDestroy; the null-safe calls make later cancel or start
     * requests do nothing.
     */
    var hintIdleTimer: TaskCountDownTimer? = null
    var rewardNotifyView: RewardNotifyView? = null
    var playMusicButton: PlayMusicButtonView? = null
    var progressCursor: AppCompatImageView? = null
    var stubPlayMusic: ViewStub? = null
    var musicState: Int = 0
    var canShowUnlockDialog: Boolean = false
    /**
     * Set once hideLoading starts the shrink-and-fade animation of the loading image.
     */
    var isLoadingHidden: Boolean = false
    /**
     * Uses SystemClock.elapsedRealtime, so the loading start time does not shift when the wall
     * clock changes.
     */
    var loadingStartTime: Long = 0L
    var rewardBreakDialog: RewardBreakDialogFragment? = null
    var sessionTimer: TaskCountDownTimer? = null
    var ivTouchAnimation: AppCompatImageView? = null
    var hasLoggedSession: Boolean = false
    var ivSectionReveal: PaintingRevealImageView? = null
    var paintGuideView: View? = null
    var stubPaintGuide: ViewStub? = null
    var hintGuideView: View? = null
    var stubHintGuide: ViewStub? = null
    lateinit var clCardEventItemCountContainer: ConstraintLayout
    /**
     * The editing state saved alongside paintingTask; onDestroy releases it unless an exit save
     * still needs it, and always drops the reference.
     */
    var paintingState: TaskPaintingState? = null
    lateinit var tvCardEventItemCount: AppCompatTextView
    /**
     * Null until the task loads; exitPainting, updateGroupProgress, setupGroupList, updateProgress
     * and setupProgress treat null as nothing to do.
     */
    @JvmField var paintingTask: PaintingTask? = null
    var progressAnimator: ValueAnimator? = null
    /**
     * A positive count is shown as a number on the hint button; zero or less shows the ad label
     * and may start loading the rewarded hint ad.
     */
    var hintCount: Int = 0
    lateinit var paintingViewModel: PaintingViewModel
    /**
     * When set, the gift icon and hint counter are hidden, and neither the idle countdown nor the
     * double-hints animation starts.
     */
    var isHintFree: Boolean = false
    lateinit var hintRewardViewModel: HintRewardViewModel
    /**
     * Together with paintingState.isModified, decides whether hasUnsavedChanges reports pending
     * edits; exitPainting and onStop reset it.
     */
    var isTaskChanged: Boolean = false
    /**
     * Assigned late in onCreate; exitPainting, onTaskFinished and startFinishActivity read it, so
     * they throw if called before that point.
     */
    lateinit var from: String
    var isExiting: Boolean = false
    /**
     * Set together with isExiting by exitPainting.
     */
    var exitRequested: Boolean = false
    var durationTimer: DurationTimer? = null
    lateinit var ivBack: AppCompatImageView
    /**
     * Reported as a string in the duration events sent from onDestroy.
     */
    var isOneTimeDone: Boolean = false
    var hintUseCount: Int = 0
    lateinit var tvProgress: AppCompatTextView
    /**
     * False on low-performance devices, otherwise taken from the "prefAnimEffectThumbnail"
     * preference, which defaults to true.
     */
    var isThumbnailAnimEnabled: Boolean = false
    lateinit var progressBar: ProgressBar
    /**
     * Time of the last automatic save that passed the 30-second throttle in requestAutoSave.
     */
    var lastAutoSaveTime: Long = 0L
    lateinit var ivGift: AppCompatImageView
    /**
     * Taken in onCreate from the remote "auto_save" flag, using the remote defaults map as
     * fallback; when false, automatic save requests are dropped.
     */
    var isAutoSaveEnabled: Boolean = false
    lateinit var ivCardGift: AppCompatImageView
    /**
     * Null until a progress pass has run; onDestroy logs an exit-progress event only when it holds
     * a value.
     */
    var progressPercent: Int? = null
    var isStarted: Boolean = false
    lateinit var taskView: PaintingTaskView
    /**
     * Makes the finish-video preload in updateProgress happen at most once per activity.
     */
    var isFinishVideoRequested: Boolean = false
    @JvmField var paintingSession: PaintingSession? = null
    var hintMode: Boolean = false
    var hasStartedColor: Boolean = false
    @JvmField var rewardEarned: Boolean = false
    @JvmField var rewardApplied: Boolean = false
    @JvmField var waitingReward: Boolean = false
    @JvmField var needsRedraw: Boolean = false
    /**
     * The section reveal effect needs both the thumbnail animation setting and the reveal view
     * that onCreate looked up.
     */
    val isRevealEnabled: Boolean get() = isThumbnailAnimEnabled && ivSectionReveal != null
    /**
     * The task view's top edge in its parent, in pixels.
     */
    val topOffset: Float get() = taskView.top.toFloat()

    companion object {
        const val DEFAULT_FLAG: Int = 0
        const val TIMER_INTERVAL_MILLIS: Long = 15000L

        /** The painting screen for task [taskId], opened from [from], with the theme and module it belongs to. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            taskId: String,
            from: String,
            themeKey: String? = null,
            themeName: String? = null,
            themeBrief: String? = null,
            themePreview: String? = null,
            moduleKey: String? = null,
            realFrom: String? = null
        ): Intent = Intent(context, PaintingTaskActivity::class.java)
            .putExtra("extra_id", taskId)
            .putExtra("from", from)
            .putExtra("extra_theme_key", themeKey)
            .putExtra("extra_theme_name", themeName)
            .putExtra("extra_theme_brief", themeBrief)
            .putExtra("extra_theme_preivew", themePreview)
            .putExtra("extra_module_key", moduleKey)
            .putExtra("real_from", realFrom)

        // Same screen as createIntent, but every theme, module and real-from extra is left null,
        // so the finish screen later receives empty strings for them.
        @JvmStatic
        fun newIntent(context: Context, taskId: String, from: String): Intent = createIntent(context, taskId, from)

        // Gates and runs a progress save. Automatic saves need isAutoSaveEnabled and at least
        // 30000 ms since the last one: with lastAutoSaveTime 100000, a call at 120000 returns,
        // while one at 130000 proceeds and becomes the new mark. Manual saves skip both checks.
        // While an exit save runs, the action is parked in pendingSaveAction instead.
        @JvmStatic
        fun requestAutoSave(activity: PaintingTaskActivity, isAuto: Boolean) {
            val action = SaveProgressAction(activity, isAuto, 0)
            if (isAuto) {
                if (!activity.isAutoSaveEnabled) {
                    return
                }
                val currentTimeMillis = System.currentTimeMillis()
                // Automatic saves run at most every 30 seconds
                if (currentTimeMillis - activity.lastAutoSaveTime < 30000L) {
                    return
                }
                // The timestamp is taken before the save runs or is deferred, so a parked save
                // still counts toward the 30-second throttle.
                activity.lastAutoSaveTime = currentTimeMillis
            }
            if (!activity.isSavingOnExit) {
                // Clears any parked action first, so an earlier deferred save is dropped when a
                // new one runs directly.
                activity.pendingSaveAction = null
                action.invoke()
            } else {
                activity.pendingSaveAction = action
            }
        }

        // Posts the reward instead of applying it directly, so it runs on the main looper after
        // the current work, for example after onActivityResult returns.
        @JvmStatic
        fun postHintReward(activity: PaintingTaskActivity, count: Int) {
            activity.handler.post(HintRewardRunnable(false, activity, count))
        }

        // Consumes the ad type requested through the launch intent. A value of -1, an unknown type
        // or an ad state that is not ready ends in hideLoadingWhenReady instead. Types 0 and 5
        // share the unlock interstitial, and 1 and 6 share the unlock rewarded ad; 7 and 9 share
        // the premium placement, but each type passes its own callback index.
        @JvmStatic
        fun showUnlockAdOrHideLoading(activity: PaintingTaskActivity) {
            val adType = (activity.unlockAdStateLazy.value as UnlockAdState).pendingAdType
            val state = activity.unlockAdStateLazy
            (state.value as UnlockAdState).pendingAdType = -1
            if ((state.value as UnlockAdState).isAdReady() && adType != -1) {
                when (adType) {
                    0 -> AdPlacements.unlockInterstitial.show(activity, AdShowCallback(activity, 2))
                    1 -> AdPlacements.unlockRewarded.show(activity, AdShowCallback(activity, 3))
                    2 -> AdPlacements.dailyUnlockAd.show(activity, AdShowCallback(activity, 6))
                    3 -> AdPlacements.groupInterstitial.show(activity, AdShowCallback(activity, 7))
                    4 -> AdPlacements.eventUnlockAd.show(activity, AdShowCallback(activity, 8))
                    5 -> AdPlacements.unlockInterstitial.show(activity, AdShowCallback(activity, 4))
                    6 -> AdPlacements.unlockRewarded.show(activity, AdShowCallback(activity, 5))
                    7 -> AdPlacements.premiumUnlockAd.show(activity, AdShowCallback(activity, 9))
                    8 -> AdPlacements.hintRewarded.show(activity, AdShowCallback(activity, 10))
                    9 -> AdPlacements.premiumUnlockAd.show(activity, AdShowCallback(activity, 1))
                    else -> activity.hideLoadingWhenReady()
                }
            } else {
                activity.hideLoadingWhenReady()
            }
        }

        @JvmStatic
        fun finishDirectly(activity: PaintingTaskActivity) {
            activity.superFinish()
        }

        @JvmStatic
        fun startActivityWithLog(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    /**
     * Lets the companion's finishDirectly reach the base implementation, which it cannot call as
     * super from outside the class.
     */
    private fun superFinish() {
        super.finish()
    }

    /**
     * Creates a music player only when MusicConfig supports this device, passing musicUrl as-is,
     * even when null, and prepares it. Playback itself starts in onResume if the preference allows
     * it.
     */
    fun setupMusic() {
        val url = musicUrl
        val callback = TaskActivityCallback(this)
        if (LogConfig.isEnabled()) {
            Log.d("B50", "get url=$url")
        }
        val player = if (!MusicConfig.isSupported(this)) {
            null
        } else {
            PaintingMusicPlayer(this, url, callback)
        }
        musicPlayer = player
        player?.prepare()
        val taskId = intent.getStringExtra("extra_id")
        EventLogUtils.logEvent("cardName", taskId, "PaintingTaskActivity_Music_onCreate")
    }

    /**
     * Leaves the screen for a loaded task. It covers the screen with the loading view and may show
     * the progress interstitial. It then either saves and waits, or clears the view model and
     * finishes. Without a task it just clears and finishes.
     */
    fun exitPainting() {
        val task = paintingTask
        if (task != null) {
            showLoading()
            isExiting = true
            exitRequested = true
            val callback = TaskActivityCallback(this)
            if (AdState.adsEnabled) {
                val ad = progressInterstitialAd
                if (ad.isEnabled(true)) {
                    // The progress interstitial is requested only at 50% or more, so a task at 49%
                    // exits without it.
                    if ((progressPercent ?: 0) >= 50) {
                        Analytics.tracker.logAdEvent(AdEventCode.AD_EVENT_CODE_SHOULD_SHOW_AD, false)
                        ad.show(this, AdShowCallback(this, 0))
                    }
                }
            }
            // Saves only when there are unsaved edits and at least one section is painted; on this
            // path the activity does not finish here but leaves that to the work driven by the
            // callback.
            if (hasUnsavedChanges() && task.executedSectionCount > 0) {
                isSavingOnExit = true
                paintingViewModel.saveTask(task, paintingState, true, callback, true, from)
                ensureViewModel()
            } else {
                paintingViewModel.clear()
                finish()
            }
            // Cleared after the save is started, so the following onStop does not request a second
            // save for the same edits.
            isTaskChanged = false
            markEnterAdShown(task.id)
        } else {
            paintingViewModel.clear()
            finish()
        }
    }

    // Throws if the painting view model has not been created yet
    fun ensureViewModel() {
        paintingViewModel
    }

    /**
     * Records the completion on the IO dispatcher and saves the finished task with a
     * TaskLoadCallback for the same id. The source is "module_detail" for daily pictures;
     * otherwise it is the "real_from" extra, or from when that extra is null or blank.
     */
    fun onTaskFinished(task: PaintingTask, taskId: String) {
        val id = task.id
        var realFrom = intent.getStringExtra("real_from")
        if (realFrom == null || realFrom.isBlank()) {
            realFrom = from
        }
        // For example, a daily picture opened with real_from "search" is still recorded as
        // "module_detail".
        val source = if (!dailyDate.isBlank()) "module_detail" else realFrom
        val userId = PrefUtils.userId
        CoroutineScope(Dispatchers.IO).launch(block = FinishRecordJob(userId, null, id, source, userId))
        paintingViewModel.saveTask(task, paintingState, false, TaskLoadCallback(this, taskId), true, from)
        ensureViewModel()
    }

    /**
     * Syncs the group strip with the task's active group. A full rebind happens only when the
     * selection changes; otherwise the selected row gets a "progress_change" partial update with
     * the group's section and painted counts. The strip then scrolls to that group. When the
     * active id is not in the list, indexOf(null) gives -1 and no scroll happens.
     */
    fun updateGroupProgress() {
        val task = paintingTask
        if (task != null) {
            val activatedGroup = task.activatedGroup
            val groupSectionCount = task.getGroupSectionCount(activatedGroup)
            val groupExecutedCount = task.getGroupExecutedCount(activatedGroup)
            val adapter = groupIdAdapter
            if (adapter.selectedGroup != activatedGroup) {
                adapter.selectedGroup = activatedGroup
                adapter.notifyDataSetChanged()
            }
            adapter.sectionCount = groupSectionCount
            adapter.executedCount = groupExecutedCount
            adapter.updateItem(adapter.selectedGroup, "progress_change")
            val groupList = task.groupList
            if (groupList.isNotEmpty()) {
                val group = groupList.firstOrNull { it.id == activatedGroup }
                val index = groupList.indexOf(group)
                if (index != -1) {
                    rvGroupIdList.smoothScrollToPosition(index)
                }
            }
        }
    }

    /**
     * Hands the group list to the adapter. With on-demand preloading, tasks with fewer than 3
     * groups start loading the group interstitial if it is enabled and not loaded yet.
     */
    fun setupGroupList() {
        val task = paintingTask
        if (task != null) {
            val groupList = task.groupList
            val adapter = groupIdAdapter
            adapter.groupList = groupList
            adapter.updateGroups(groupList)
            if (AdConfig.preloadOnDemand && groupList.size < 3) {
                val ad = groupInterstitialAd
                if (ad.isEnabled(false) && !ad.isLoaded()) {
                    ad.load(this, null)
                }
            }
        }
    }

    /**
     * Recomputes progress from the loaded task. It updates the bar, percentage, cursor and text,
     * starts the finish-video preload at 70%, and drives the gift, double-hints, reward-break and
     * card-award effects from remote thresholds. All reward visuals sit behind the
     * "prefShowDoubleHints" preference.
     */
    fun updateProgress() {
        val task = paintingTask
        if (task != null) {
            progressBar.progress = task.executedSectionCount
            progressPercent = try {
                // Integer division truncates: 7 of 250 sections gives 700 / 250 = 2; a section
                // count of 0 throws and the catch below yields 0.
                task.executedSectionCount * 100 / task.sectionCount
            } catch (e: Exception) {
                val exception = RuntimeException("setupProgress id=${task.id}", e)
                if (100 > Random.nextInt(0, 100)) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
                0
            }
            val giftProgress = RemoteConfig.getInstance().getDoubleHintsShowProcess()
            val cardGiftProgress = RemoteConfig.getInstance().getCardAwardShowProcess()
            // Any painted section shows at least 1%: 1 of 250 truncates to 0 and is raised to 1
            // here.
            if (progressPercent == 0 && task.executedSectionCount != 0) {
                progressPercent = 1
            }
            // At 70% or more, the finish video from the task brief is preloaded on the IO
            // dispatcher once; a missing brief still sets the flag, so the preload is not retried.
            if ((progressPercent ?: 0) >= 70 && !isFinishVideoRequested) {
                isFinishVideoRequested = true
                val brief = TaskBriefStore.findBrief(task.id)
                if (brief != null) {
                    val viewModel = paintingViewModel
                    val finishVideoUrl = brief.finishVideoUrl
                    val taskType = brief.taskType
                    CoroutineScope(Dispatchers.IO).launch(
                        block = FinishVideoPreloadJob(viewModel, finishVideoUrl, taskType, null, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            val percent = progressPercent ?: 0
            if (percent > 0) {
                val cursor = progressCursor
                if (cursor != null) {
                    val params = cursor.layoutParams as? ConstraintLayout.LayoutParams
                    if (params != null) {
                        // Keep the cursor slightly ahead of the filled part of the bar
                        var offset = 0.01f
                        val bias: Float
                        // Worked bias values: 50% gives 0.49, 70% falls in 60..80 and gives 0.70 +
                        // 0.02 = 0.72, and 90% gives 0.90 + 0.01 = 0.91.
                        if (percent < 60) {
                            bias = percent / 100.0f - 0.01f
                        } else {
                            val base: Float
                            if (percent in 60..80) {
                                base = percent / 100.0f
                                offset = 0.02f
                            } else {
                                base = percent / 100.0f
                            }
                            bias = base + offset
                        }
                        params.horizontalBias = bias
                    }
                    cursor.layoutParams = params
                }
            }
            tvProgress.text = getString(R.string.n_percentage, percent)
            // Posted on the bar so the cursor runnable runs after the pending layout pass with the
            // new percentage.
            progressBar.post(ProgressCursorRunnable(this, percent, 7))
            if (PrefUtils.getBoolean(this, "prefShowDoubleHints", true)) {
                val visibility = ivGift.visibility
                val shake = giftShakeAnimation
                val doubleHints = doubleHintsAnimation
                // The gift logic runs only while the gift icon is not GONE, and every reward path
                // hides the icon, so each reward fires once per screen.
                if (visibility != View.GONE) {
                    val progress = percent.toLong()
                    // Reaching the remote double-hints threshold opens the reward: the
                    // reward-break dialog when that remote flag is on, otherwise the three-hints
                    // animation directly.
                    if (progress >= giftProgress) {
                        if (RemoteConfig.getInstance().isRewardBreakEnabled()) {
                            cancelHintIdleTimer()
                            paintingViewModel
                            isThreeHints = getRewardBreakCount() == 3
                            cancelHintIdleTimer()
                            clDoubleHints.visibility = View.GONE
                            ivGift.visibility = View.GONE
                            doubleHints.isGiftOpened = true
                            val reference = WeakReference(this)
                            val rewardCount = getRewardBreakCount()
                            val callback = RewardBreakCallback(13, reference, this)
                            val dialog = RewardBreakDialogFragment()
                            // The dialog cannot be dismissed by back or outside taps, so the user
                            // must go through its callback.
                            dialog.isCancelable = false
                            val arguments = Bundle()
                            arguments.putInt("rewardCount", rewardCount)
                            dialog.arguments = arguments
                            dialog.callback = callback
                            rewardBreakDialog = dialog
                            dialog.show(supportFragmentManager, "RewardBreakDialogFragment")
                        } else {
                            isThreeHints = true
                            cancelHintIdleTimer()
                            clDoubleHints.visibility = View.GONE
                            doubleHints.isGiftOpened = true
                            showDoubleHintsAnimation(true)
                        }
                        // Cancels a pending shake stop and re-arms shaking, since the gift is now
                        // gone.
                        shake.handler.removeCallbacks(shake.stopRunnable)
                        shake.canShake = true
                    } else if (progress >= giftProgress - 20 && shake.canShake) {
                        // Shake the gift icon when the reward is close
                        shake.giftView = findViewById(R.id.iv_gift)
                        // Swings the icon 10 units each way and back; a repeatCount of 3 gives 4
                        // runs of 300 ms, about 1200 ms in total.
                        val animator = ValueAnimator.ofFloat(0.0f, 10.0f, 0.0f, -10.0f, 0.0f)
                        shake.animator = animator
                        animator.addUpdateListener(AnimationUpdateListener(shake, 8))
                        shake.animator.addListener(AnimationEndListener(shake, 6))
                        shake.animator.interpolator = LinearInterpolator()
                        shake.animator.repeatCount = 3
                        shake.animator.duration = 300L
                        // Cleared before starting, so later progress updates do not restart the
                        // shake until canShake is set back.
                        shake.canShake = false
                        shake.animator.start()
                    }
                }
                // The card award opens when its icon is visible, the card event is active and the
                // percentage reaches the remote card threshold, unless every card of the active
                // event is already unlocked.
                if (ivCardGift.visibility == View.VISIBLE && percent >= cardGiftProgress && isCardEventActive) {
                    val activateEvent = CardEventInfo.activateEvent
                    if (activateEvent == null || !activateEvent.isAllUnlocked()) {
                        shake.handler.removeCallbacks(shake.stopRunnable)
                        shake.canShake = true
                        doubleHints.isGiftOpened = true
                        ivCardGift.visibility = View.GONE
                        val count = cardAwardCount
                        val award = cardAwardAnimation
                        award.giftView = findViewById(R.id.iv_gift)
                        award.container = findViewById(R.id.cl_card_award_animation)
                        award.cardAwardLayout = findViewById(R.id.cl_card_award)
                        award.lightView = findViewById(
                            ResourceUtils.getIdentifier(resources, "bg_light", "id", packageName)
                        )
                        award.backgroundView = findViewById(R.id.iv_bg)
                        award.countText = findViewById(R.id.tv_card_event_count)
                        award.countTipText = findViewById(R.id.tv_card_count_tip)
                        // Both count labels show the props count with an "x" prefix, for example
                        // "x3" when cardAwardCount is 3.
                        val builder = StringBuilder("x")
                        builder.append(count.toString())
                        award.countText.text = builder
                        award.countTipText.text = builder
                        award.callback = TaskActivityCallback(this)
                        award.isSuppressed = false
                        val light = award.lightView
                        if (light != null) {
                            // Spins the light half a turn around its own center every 2000 ms,
                            // repeating without end.
                            val rotate = RotateAnimation(
                                0.0f, 180.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                            )
                            rotate.duration = 2000L
                            rotate.interpolator = LinearInterpolator()
                            rotate.repeatCount = Animation.INFINITE
                            light.startAnimation(rotate)
                        }
                        // A three-stage chain: fade or scale in for 500 ms, rotate for 2500 ms
                        // after a 500 ms delay, then fade out for 500 ms; each stage's listener
                        // receives the next animator.
                        val showAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                        val rotateAnimator = ValueAnimator.ofFloat(0.0f, 360.0f)
                        val hideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                        rotateAnimator.interpolator = LinearInterpolator()
                        award.container.visibility = View.VISIBLE
                        showAnimator.addUpdateListener(
                            CardAwardUpdateListener(award, ValueHolder(), ValueHolder(), ValueHolder(), ValueHolder(), 0)
                        )
                        showAnimator.addListener(CardAwardAnimatorListener(award, rotateAnimator, 0))
                        showAnimator.duration = 500L
                        rotateAnimator.addUpdateListener(AnimationUpdateListener(award, 5))
                        rotateAnimator.addListener(CardAwardAnimatorListener(award, hideAnimator, 1))
                        rotateAnimator.startDelay = 500L
                        rotateAnimator.duration = 2500L
                        hideAnimator.addUpdateListener(
                            CardAwardUpdateListener(award, ValueHolder(), ValueHolder(), ValueHolder(), ValueHolder(), 1)
                        )
                        hideAnimator.addListener(AnimationEndListener(award, 3))
                        hideAnimator.duration = 500L
                        showAnimator.start()
                        val event = CardEventInfo.activateEvent
                        if (event != null) {
                            val id = event.id
                            if (id != null) {
                                // The icon event is logged only when the active event has an id.
                                EventLogUtils.logEvent("progress", id, "CardPropsReward_Icon_onCreate")
                            }
                        }
                    }
                }
                // Hint-free users never keep the gift icon, whatever the percentage.
                if (isHintFree) {
                    ivGift.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows or hides the ad close button, found by its view tag, through a job in lifecycleScope,
     * so the work ends with the activity lifecycle. A missing view does nothing.
     */
    fun updateAdCloseButton(hide: Boolean) {
        if (isAdCloseHidden && hide) {
            return
        }
        val closeView = clContent.findViewWithTag<View>(getString(R.string.view_tag_iv_ad_close))
        if (closeView != null) {
            lifecycleScope.launch(block = AdCloseButtonJob(this, hide, closeView, null))
        }
    }

    /**
     * Removes the loading cover. When the task view can map its origin to a screen point, the
     * loading image is resized toward the painting's size while the other loading parts are
     * hidden, and a fade-out follows. Otherwise the cover is hidden at once and released. A
     * missing loading image returns early, leaving the cover visible.
     */
    fun hideLoading() {
        if (loadingView.visibility == View.GONE) {
            return
        }
        val loading = loadingAnimation
        val ivLoadingImage = loading.ivLoadingImage ?: return
        val pointF = taskView.getScreenPoint(0.0f, 0.0f)
        val point = if (pointF != null) Point(pointF.x.toInt(), pointF.y.toInt()) else null
        if (point != null) {
            val taskId = intent.getStringExtra("extra_id")
            // A missing id is looked up as "Null"; type 1 means a wallpaper task.
            val isWallpaper = getTaskType(taskId ?: "Null") == 1
            if (isWallpaper) {
                val y = point.y
                val listHeight = rvGroupIdList.height
                // For wallpapers, the target point is pushed down by the progress bar and group
                // list heights.
                point.y = progressBar.height + listHeight + y
            }
            loading.ivProcessCursor?.visibility = View.GONE
            loading.lavLoading?.visibility = View.GONE
            loading.pbLoading?.visibility = View.GONE
            loading.tvLoadingImage?.visibility = View.GONE
            loading.tvLoading?.visibility = View.GONE
            clContent.findViewWithTag<View>("tv_ad_tips")?.visibility = View.GONE
            val width = ivLoadingImage.width
            val height = ivLoadingImage.height
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            // Wallpapers keep equal side margins and a 16:9 portrait ratio: on a 1080 px wide
            // screen with x = 60, the target is 960 by 1706 px. Other tasks target a square the
            // width of the screen.
            val targetWidth = if (isWallpaper) metrics.widthPixels - point.x * 2 else metrics.widthPixels
            val targetHeight = if (isWallpaper) targetWidth * 16 / 9 else metrics.widthPixels
            val fadeOut = AlphaAnimation(1.0f, 0.0f)
            fadeOut.duration = 800L
            fadeOut.setAnimationListener(LoadingAnimationListener(this, 2))
            val widthAnimator = ValueAnimator.ofInt(width, targetWidth)
            widthAnimator.duration = 1000L
            widthAnimator.addUpdateListener(LoadingImageSizeUpdater(ivLoadingImage, 0))
            val heightAnimator = ValueAnimator.ofInt(height, targetHeight)
            heightAnimator.duration = 1000L
            heightAnimator.addUpdateListener(LoadingImageSizeUpdater(ivLoadingImage, 1))
            // Only the width animator gets the end listener that starts the fade-out; both size
            // animators run for 1000 ms together.
            widthAnimator.addListener(LoadingImageAnimatorListener(0, this, fadeOut))
            widthAnimator.start()
            heightAnimator.start()
            isLoadingHidden = true
            return
        }
        loadingView.visibility = View.GONE
        loading.release()
    }

    /**
     * Shows the cover and starts its animation only if it is not visible and has not been shown
     * before through this method; the start time is recorded for later checks.
     */
    fun showLoading() {
        if (!isLoadingVisible() && loadingShowCount <= 0) {
            loadingStartTime = SystemClock.elapsedRealtime()
            loadingView.visibility = View.VISIBLE
            val loading = loadingAnimation
            loading.bindViews(this)
            loading.showLoading(this)
            loadingShowCount++
        }
    }

    /**
     * Loads the hint ad, interstitial or rewarded, and leaves showing it to HintAdCallback. That
     * callback receives the type, ad kind, placement name, card-props flag and reward count. The
     * idle countdown stops first so it cannot fire while the ad is pending.
     */
    fun showHintAd(count: Int, useInterstitial: Boolean, type: HintRewardType) {
        cancelHintIdleTimer()
        val isCardProps = type == HintRewardType.CARD_EVENT_PROPS
        val adType = StringHolder()
        var placement = ""
        adType.value = ""
        val ad: AdPlacement
        if (useInterstitial) {
            adType.value = "interstitial"
            ad = hintInterstitialAd
        } else {
            adType.value = "rewarded"
            ad = hintRewardedAd
        }
        // Ordinals 0 to 2 map to the analytics placement names; any other ordinal leaves the
        // placement empty.
        when (type.ordinal) {
            0 -> placement = "Hint"
            1 -> placement = "DoubleHint"
            2 -> placement = "AdsBreak"
        }
        // The rewarded flag is logged as the opposite of useInterstitial.
        Analytics.tracker.logAdEvent(AdEventCode.AD_EVENT_CODE_SHOULD_SHOW_AD, !useInterstitial, placement = placement)
        ad.load(this, HintAdCallback(type, this, adType, ad, useInterstitial, placement, isCardProps, count))
    }

    /**
     * Restarts the hint idle countdown from its full length. It is skipped for hint-free users,
     * while double hints animate or show, and during auto painting.
     */
    fun restartHintIdleTimer() {
        if (isHintFree) {
            return
        }
        if (doubleHintsAnimation.isAnimating) {
            return
        }
        if (clDoubleHints.visibility == View.VISIBLE) {
            return
        }
        if (paintBuckInfo.autoPainting) {
            return
        }
        hintIdleTimer?.cancel()
        hintIdleTimer?.start()
    }

    /**
     * A positive count shows the number on the hint button; zero shows the ad label and, with
     * on-demand preloading, starts loading the rewarded hint ad if it is not loaded yet.
     */
    fun updateHintCount() {
        if (isHintFree) {
            tvHintRewardCount.visibility = View.GONE
        } else {
            val count = hintCount
            if (count > 0) {
                tvHintRewardCount.text = count.toString()
            } else {
                tvHintRewardCount.text = getString(R.string.ad)
                if (AdConfig.preloadOnDemand && !hintRewardedAd.isLoaded()) {
                    loadHintRewardedAd()
                }
            }
        }
    }

    /**
     * With ads on, at least 30000 ms since creation and an unfinished task, the exit interstitial
     * replaces the plain finish and FinishAdCallback takes over; for example, leaving after 20 s
     * skips the ad. A disabled or unloaded placement finishes at once. Only the fall-through path
     * logs "ad_exit_noimp_home".
     */
    final override fun finish() {
        if (AdState.adsEnabled && System.currentTimeMillis() - createTime >= 30000L) {
            val task = paintingTask
            if (task != null && task.executeStatus != ExecuteStatus.Done) {
                val ad = exitInterstitialAd
                if (!ad.isEnabled(true)) {
                    super.finish()
                    return
                }
                Analytics.tracker.logAdEvent(AdEventCode.AD_EVENT_CODE_SHOULD_SHOW_AD, false)
                if (!ad.isLoaded()) {
                    super.finish()
                    return
                }
                ad.show(this, FinishAdCallback(this))
                return
            }
        }
        EventTracker.logEvent("ad_exit_noimp_home")
        super.finish()
    }

    /**
     * Adds the task id to the shown-enter-ad preference set, and only when ads are off; a sync is
     * requested only when the id was not already in the set.
     */
    fun markEnterAdShown(taskId: String) {
        if (!AdState.adsEnabled) {
            val set = PrefUtils.getStringSet(this, "prefTaskIdSetShownEnterAd")
            if (!set.contains(taskId)) {
                set.add(taskId)
                PrefUtils.putStringSet(this, "prefTaskIdSetShownEnterAd", set)
                DataSync.requestSync(this, "type_shared_preference")
            }
        }
    }

    /**
     * Bounces the store icon up by the configured distance and back, 3 runs of 333 ms after a 100
     * ms delay; the flag keeps it to one run until something resets it.
     */
    fun playIabAnimation() {
        if (isIabAnimated) {
            return
        }
        isIabAnimated = true
        val distance = resources.getDimension(R.dimen.iab_store_icon_animation_distance)
        val animator = ObjectAnimator.ofFloat(iabView, "translationY", 0.0f, -distance, 0.0f)
        animator.repeatCount = 2
        animator.duration = 333L
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.startDelay = 100L
        animator.start()
    }

    fun cancelHintIdleTimer() {
        hintIdleTimer?.cancel()
    }

    /**
     * Handles request 101 with RESULT_OK. A "make_reward" extra grants the fixed hint reward
     * count; otherwise a merchandise parcel grants its own reward count. Either path marks the
     * reward as coming from the store, and other results are ignored.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == -1) {
            var makeReward = false
            if (data != null) {
                makeReward = data.getBooleanExtra("make_reward", false)
            }
            val merchandise: Merchandise? = data?.getParcelableExtra("merchandise_info")
            if (makeReward) {
                rewardFromStore = true
                postHintReward(this, HintConstants.REWARD_HINT_COUNT)
            } else if (merchandise != null) {
                rewardFromStore = true
                postHintReward(this, merchandise.rewardCount)
            }
        }
    }

    /**
     * Builds the screen in order: theme, settings and timers, views and listeners, the loading
     * cover with the preloaded image, event-specific views, view models and observers, ad
     * preloads, source-specific analytics, then the background task load.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        PerfTrace.begin("PaintingTaskActivity_onCreate")
        // The translucent theme must be set before super.onCreate and setContentView for it to
        // apply; it is used only on API 28+ devices that are not low-performance.
        if (Build.VERSION.SDK_INT >= 28 && !PerformanceConfig.isLowPerformance) {
            setTheme(R.style.PaintingTaskThemeTranslucent)
        }
        super.onCreate(savedInstanceState)
        PerfTrace.begin("PaintingTaskActivity_duration")
        isThumbnailAnimEnabled = if (!PerformanceConfig.isLowPerformance) {
            PrefUtils.getBoolean(this, "prefAnimEffectThumbnail", true)
        } else {
            false
        }
        requestedOrientationValue = requestedOrientation
        val config = RemoteConfig.getInstance(applicationContext)
        val defaultAutoSave = config.defaults["auto_save"]
        isAutoSaveEnabled = config.getBoolean("auto_save", defaultAutoSave as Boolean)
        hintIdleTimer = TaskCountDownTimer(this, 4)
        // When that flag is set and no banner data is cached, a banner refresh is requested.
        if (AppFlags.checkBannerOnTask) {
            val state = RemoteConfig.bannerInfoData().value as DataState?
            val banners = (state?.data as BannerInfoList?)?.banners
            if (banners == null || banners.isEmpty()) {
                RemoteConfig.bannerLoader?.refresh(false)
            }
        }
        // Registered with this activity as lifecycle owner, so the back callback is active only
        // while the activity is started.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 3))
        val taskId = intent.getStringExtra("extra_id")
        val dailyDateExtra = intent.getStringExtra("daily_date")
        if (dailyDateExtra != null && dailyDateExtra.length > 0) {
            dailyDate = dailyDateExtra
            val params = Bundle()
            params.putString("cardName", taskId.toString())
            EventTracker.logEvent(params, "Daily_PaintingTask_onCreate")
        }
        // The layout must be set before any findViewById below; every lateinit view field depends
        // on this order.
        setContentView(R.layout.activity_painting_task)
        clContent = findViewById(R.id.all)
        progressCursor = clContent.findViewWithTag("progress_cursor")
        ivBack = findViewById(R.id.iv_navigation)
        // Taps on back are throttled to one per 200 ms.
        ViewUtils.setOnThrottledClickListener(200L, ivBack, TaskActivityClickAction(this, 0))
        ivSave = findViewById(R.id.iv_save)
        tvProgress = findViewById(R.id.tv_progress)
        progressBar = findViewById(R.id.progressbar)
        ivSettings = findViewById(R.id.iv_settings)
        iabView = findViewById(R.id.iab_btn_top)
        // The store button is hidden for subscribers and when the remote config turns IAP features
        // off.
        if (AppConfig.isSubscribed) {
            iabView.visibility = View.GONE
        }
        if (!RemoteConfig.getInstance().isIapFeaturesShowEnable()) {
            iabView.visibility = View.GONE
        }
        hintView = findViewById(R.id.hint_btn)
        taskView = findViewById(R.id.task_view)
        taskView.setTaskViewTouchListener(touchListenerLazy.value as TaskViewTouchListener)
        taskView.setTaskViewStateChangedListener(stateChangedListenerLazy.value as TaskViewStateChangedListener)
        taskView.setOnTaskLoadingStateListener(TaskActivityCallback(this))
        ivTouchAnimation = findViewById(R.id.iv_touch_animation)
        ivSectionReveal = findViewById(R.id.iv_section_reveal)
        ivResetScale = findViewById(R.id.iv_reset_scale)
        ivResetScale.setOnClickListener(TaskActivityClickListener(this, 2))
        rvGroupIdList = findViewById(R.id.group_id_list)
        if (!PerformanceConfig.isLowPerformance) {
            colorDoneAnimationView = findViewById(
                ResourceUtils.getIdentifier(resources, "color_done_animation_view", "id", packageName)
            )
        }
        val adapter = GroupIdAdapter(this)
        groupIdAdapter = adapter
        rvGroupIdList.adapter = adapter
        groupIdAdapter.listener = TaskActivityCallback(this)
        // Posted so the runnable runs after the task view has been laid out.
        taskView.post(TaskActivityRunnable(this, 3))
        groupIdLayoutManager = GroupIdLayoutManager(this)
        // Vertical list in landscape, horizontal in portrait
        groupIdLayoutManager.orientation = if (resources.configuration.orientation == 2) 1 else 0
        rvGroupIdList.layoutManager = groupIdLayoutManager
        loadingView = findViewById(R.id.loading)
        loadingView.setOnTouchListener(P(8))
        // The cover is shown before the preloaded image loads into it, so the user sees the list
        // thumbnail while the task loads.
        showLoading()
        val preloadItem = TaskPreloadCache.current()
        val loading = loadingAnimation
        if (preloadItem.isWallpaper) {
            val ivLoadingImage = loading.ivLoadingImage
            if (ivLoadingImage != null) {
                val layoutParams = ivLoadingImage.layoutParams
                if (layoutParams != null) {
                    // Wallpaper previews get a fixed 245 by 431 dp frame in the loading view.
                    val sizes = floatArrayOf(245.0f, 431.0f)
                    ivLoadingImage.layoutParams.width = DisplayUtils.dpToPx(sizes[0]).toInt()
                    ivLoadingImage.layoutParams.height = DisplayUtils.dpToPx(sizes[1]).toInt()
                }
                ivLoadingImage.layoutParams = layoutParams
                ivLoadingImage.invalidate()
            }
        }
        loading.loadUri(preloadItem)
        loading.borderView?.setBackgroundResource(
            if (preloadItem.isWallpaper) R.drawable.task_list_item_loading_wallpaper
            else R.drawable.task_list_item_loading_border
        )
        // The designer label is set only when the preloaded brief names a designer.
        val designerName = preloadItem.taskBrief?.designerName ?: ""
        if (designerName != "") {
            loading.tvLoadingImage?.text = "From " + designerName
        }
        hintView.setOnClickListener(TaskActivityClickListener(this, 3))
        hintView.setOnLongClickListener(HintLongClickListener(this, 1))
        stubPaintGuide = findViewById(R.id.stub_paint_guide)
        stubHintGuide = findViewById(R.id.stub_hint_guide)
        // The card event views exist only after this stub is inflated, so
        // createRewardFlyAnimation(true) and other users of clCardEventItemCountContainer require
        // an active card event.
        val stubCardEventHeartCount = findViewById<ViewStub>(R.id.stub_card_event_count)
        if (isCardEventActive) {
            stubCardEventHeartCount.inflate()
            clCardEventItemCountContainer = findViewById(R.id.cl_card_event_item_count_container)
            tvCardEventItemCount = clCardEventItemCountContainer.findViewById(R.id.tv_item_count)
            val activateEvent = CardEventInfo.activateEvent
            if (activateEvent != null) {
                val topPropsIcon = activateEvent.topPropsIcon
                if (topPropsIcon != null) {
                    val ivCardEventTips = findViewById<AppCompatImageView>(R.id.iv_card_event_tips)
                    ImageLoader.load(ivCardEventTips, topPropsIcon, null)
                    val ivCard = findViewById<AppCompatImageView>(R.id.iv_card)
                    ImageLoader.load(ivCard, topPropsIcon, null)
                    val container = clCardEventItemCountContainer
                    // The icon is loaded through Glide with all-disk caching only when the
                    // container's context is still valid.
                    if (ContextUtils.isValidContext(container.context)) {
                        val target = GlideImageTarget(container, 1)
                        GlideExtensions.applyDefaults(
                            Glide.with(container.context).asDrawable().load(topPropsIcon)
                        ).diskCacheStrategy(DiskCacheStrategy.ALL).into(target)
                    }
                    cardPropsIconUrl = topPropsIcon
                }
            }
            // Shows the saved item count of the active event, or 0 when there is none.
            val itemCount = CardEventInfo.activateEvent?.cardEventSaveInfo?.itemCount ?: 0
            tvCardEventItemCount.text = getString(R.string.watch_ad_to_unlock_dialog_button_diamond_count, itemCount)
        }
        ivGift = findViewById(R.id.iv_gift)
        ivCardGift = findViewById(R.id.iv_card_gift)
        clDoubleHints = findViewById(R.id.cl_double_hints)
        cardAwardView = findViewById(R.id.cl_card_award)
        clDoubleHints.setOnClickListener(TaskActivityClickListener(this, 4))
        cardAwardView.setOnClickListener(TaskActivityClickListener(this, 5))
        progressDoubleHints = findViewById(R.id.progress_double_hints)
        progressCardAward = findViewById(R.id.progress_card_award)
        ivSettings.setOnClickListener(TaskActivityClickListener(this, 0))
        EventTracker.logEvent("PaintingTaskActivity_Settings_onCreate")
        iabView.setOnClickListener(TaskActivityClickListener(this, 1))
        tvHintRewardCount = findViewById(R.id.tv_hint_reward_count)
        adView = findViewById(R.id.ad_view)
        // The banner view observes the lifecycle, so it follows the activity's start, stop and
        // destroy.
        lifecycle.addObserver(adView)
        rewardNotifyView = findViewById(R.id.reward_notify)
        stubPlayMusic = findViewById(R.id.stub_play_music)
        if (dailyDate.length > 0) {
            // Only log the daily module event when the picture belongs to today
            var isToday = false
            try {
                // Expects year, month and day separated by "-"; a malformed value throws, is
                // reported, and leaves isToday false.
                val parts = dailyDate.split("-")
                val year = parts[0]
                val month = parts[1]
                val day = parts[2]
                val calendar = Calendar.getInstance()
                // With server data checks turned off, "today" comes from the debugDateTime
                // preference, which falls back to the server time.
                if (!PrefUtils.getBoolean("prefCheckServerData", true)) {
                    val now = ServerTime.now()
                    calendar.timeInMillis = PrefUtils.getPreferences().getLong("debugDateTime", now)
                }
                // Calendar months are zero-based, hence the +1: "2024-03-05" matches when MONTH is
                // 2.
                isToday = year.toInt() == calendar.get(Calendar.YEAR) &&
                    month.toInt() == calendar.get(Calendar.MONTH) + 1 &&
                    day.toInt() == calendar.get(Calendar.DAY_OF_MONTH)
            } catch (e: Exception) {
                e.printStackTrace()
                if (100 > Random.nextInt(0, 100)) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            if (isToday) {
                val params = BundleUtils.of("cardName", taskId)
                // The pending source is consumed once, so only the first matching daily open
                // carries it.
                val pendingFrom = DailyTracking.pendingFrom
                if (pendingFrom != null) {
                    params.putString("from", pendingFrom)
                    DailyTracking.pendingFrom = null
                }
                EventTracker.logEvent(params, "Daily_ModulePic_PaintingTask_onCreate")
            }
        }
        // Pushes the top buttons below the status bar.
        setStateBarMargin(ivBack)
        setStateBarMargin(hintView)
        setStateBarMargin(iabView)
        val ivLoadingImage = findViewById<View>(R.id.iv_loading_image)
        val loadingImage = findViewById<View>(R.id.loading_image)
        val tvLoadingImage = findViewById<View>(
            ResourceUtils.getIdentifier(resources, "tv_loading_image", "id", packageName)
        )
        val pbLoading = findViewById<View>(R.id.pb_loading)
        val tvLoading = findViewById<View>(R.id.tv_loading)
        val ivProcessCursor = findViewById<View>(
            ResourceUtils.getIdentifier(resources, "iv_pr_cursor", "id", packageName)
        )
        // Matches the loading image to the list thumbnail's transition name; the listener receives
        // the loading parts to adjust when the shared-element transition runs.
        ivLoadingImage?.transitionName = getString(R.string.painting_shared_element_transition_name)
        window.sharedElementEnterTransition.addListener(
            SharedElementTransitionListener(this, tvLoadingImage, pbLoading, ivProcessCursor, tvLoading, loadingImage)
        )
        val parent = taskView.parent as? ConstraintLayout
        if (parent != null) {
            for (child in parent.children) {
                // ConstraintSet connects views by id, so children without an id get a generated
                // one first.
                if (child.id == View.NO_ID) {
                    child.id = ViewCompat.generateViewId()
                }
            }
            // Anchor the bottom of the task view to the top of the banner
            val set = ConstraintSet()
            set.clone(parent)
            set.connect(taskView.id, ConstraintSet.BOTTOM, adView.id, ConstraintSet.TOP)
            set.applyTo(parent)
        }
        taskView.post(TaskActivityRunnable(this, 4))
        // A missing id becomes "Null", so only an empty-string extra takes the finish branch
        // below.
        val extraId = intent.getStringExtra("extra_id") ?: "Null"
        if (TextUtils.isEmpty(extraId)) {
            finish()
        } else {
            // The painting view model is keyed by the task id through its factory; the hint view
            // model supplies the hint count and reward results.
            val factory = PaintingViewModelFactory(application, extraId)
            paintingViewModel = ViewModelProvider(this, factory).get(PaintingViewModel::class.java)
            paintingViewModel.taskData.observe(this, TaskActivityObserver(this, 0))
            val hintFactory = HintRewardViewModelFactory(application)
            hintRewardViewModel = ViewModelProvider(this, hintFactory).get(HintRewardViewModel::class.java)
            hintRewardViewModel.hintCountData.observe(this, TaskActivityObserver(this, 1))
            hintRewardViewModel.rewardResultData.observe(this, TaskActivityObserver(this, 2))
        }
        // Runs before any hint count arrives, so the button first shows the ad label for a count
        // of 0.
        updateHintCount()
        val relatedTaskId = intent.getStringExtra("extra_id")
        if (relatedTaskId != null) {
            val factory = TaskRelatedViewModelFactory(application)
            val data = ViewModelProvider(this, factory).get(TaskRelatedViewModel::class.java).data
            data.observe(this, LambdaObserver(16, TaskDataObserverAction(this, relatedTaskId)))
        }
        // Without on-demand preloading, both hint ads load eagerly here; updateHintCount and
        // setupGroupList cover the on-demand case.
        if (!AdConfig.preloadOnDemand) {
            loadHintRewardedAd()
            hintInterstitialAd.load(this, null)
        }
        // The progress interstitial and the ad state listener are set up on every create; the
        // listener is removed in onDestroy.
        handler.postDelayed(delayedCheckRunnable, 30000L)
        progressInterstitialAd.load(this, null)
        AdManager.addListener(adStateListener)
        val stateData = (stateViewModelLazy.value as ActivityStateViewModel).stateData
        stateData.observe(this, LambdaObserver(16, StateChangeAction(21)))
        val cardName = intent.getStringExtra("extra_id") ?: "Null"
        // A missing source becomes "Null"; the unlock ad type read next defaults to -1, meaning no
        // ad on loading.
        from = intent.getStringExtra("from") ?: "Null"
        (unlockAdStateLazy.value as UnlockAdState).pendingAdType =
            intent.getIntExtra("extra_show_unlock_ad_on_loading", -1)
        // Observes the stored task for this id with the activity as lifecycle owner.
        TaskDataRepository.observeTask(cardName)
            .observe(this, LambdaObserver(16, TaskDataObserverAction(cardName, this)))
        // Wallpaper tasks log both a click event with the source and a create event.
        if (getTaskType(cardName) == 1) {
            val params = BundleUtils.of("cardName", cardName)
            params.putString("from", from)
            EventTracker.logEvent(params, "Wallpaper_Image_onClick")
            val wallpaperParams = Bundle()
            wallpaperParams.putString("cardName", cardName)
            EventTracker.logEvent(wallpaperParams, "Wallpaper_PaintingTaskActivity_onCreate")
        }
        // Logs a source-specific create event; sources not listed log nothing here.
        when (from) {
            "voting" -> EventLogUtils.logEvent("cardName", cardName, "VoteEvent_PaintingTask_onCreate")
            "easter" -> EventLogUtils.logEvent("cardName", cardName, "EasterEvent_PaintingTask_onCreate")
            "constellations" -> EventLogUtils.logEvent("cardName", cardName, "GachaEvent_PaintingTask_onCreate")
            "badge_quest" -> EventLogUtils.logEvent(
                "cardName", cardName, "CollectionCategory_PaintingTask_onCreate"
            )
            "furious_racing" -> EventLogUtils.logEvent("cardName", cardName, "RacingEvent_PaintingTask_onCreate")
            "princess_event" -> EventLogUtils.logEvent(
                "cardName", cardName, "PrincessEvent_PaintingTask_onCreate"
            )
            "card_event" -> {
                // Logs once for each card event whose resources contain this task, tagged with the
                // event id or an empty key.
                for (info in CardEventInfo.cardInfoMap.values) {
                    if (info.resList.map { it.id }.contains(cardName)) {
                        val params = BundleUtils.of("cardName", cardName)
                        params.putString("eventKey", info.id ?: "")
                        EventTracker.logEvent(params, "CardEvent_PaintingTask_onCreate")
                    }
                }
            }
            "puzzle_event" -> {
                // Only puzzle events that came from the server are checked.
                for (info in PuzzleEventInfo.puzzleInfoMap.values) {
                    if (info.isFromServer) {
                        if (info.resList.map { it.id }.contains(cardName)) {
                            val params = BundleUtils.of("cardName", cardName)
                            params.putString("eventKey", info.id ?: "")
                            EventTracker.logEvent(params, "PuzzleEvent_PaintingTask_onCreate")
                        }
                    }
                }
            }
            "badge_event" -> {
                for (info in BadgeEventInfo.badgeInfoMap.values) {
                    if (info.resList.map { it.id }.contains(cardName)) {
                        val params = BundleUtils.of("cardName", cardName)
                        params.putString("eventKey", info.id ?: "")
                        EventTracker.logEvent(params, "BadgeEvent_PaintingTask_onCreate")
                    }
                }
            }
            "theme_detail" -> {
                val params = Bundle()
                params.putString("themeKey", intent.getStringExtra("extra_theme_key") ?: "")
                params.putString("cardName", cardName)
                EventTracker.logEvent(params, "Theme_PaintingTask_onCreate")
            }
            "exhibition" -> EventLogUtils.logEvent("cardName", cardName, "Exhibition_PaintingTask_onCreate")
            "luckyFlop" -> EventLogUtils.logEvent("cardName", cardName, "Flop_PaintingTask_onCreate")
            "news_page" -> EventLogUtils.logEvent("cardName", cardName, "Newspage_PaintingTask_onCreate")
        }
        if (PrefUtils.getStringSet("prefBonusTaskIdSet").contains(cardName)) {
            EventTracker.logEvent("PaintingTask_Bonus_onCreate")
        }
        // Runs the callable built for this id on the IO scheduler and delivers its result on the
        // main thread to TaskLoadCallback.
        Single.fromCallable(l(cardName, 11))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaskLoadCallback(this, cardName))
        // Marks the start-paint guide as shown on first open and requests a preference sync.
        if (!PrefUtils.getBoolean(this, "prefStartPaintGuideShown", false)) {
            PrefUtils.putBoolean(this, "prefStartPaintGuideShown", true)
            DataSync.requestSync(this, "type_shared_preference")
        }
        // Registered here and unregistered in onDestroy, so preference changes reach the screen
        // only while it exists.
        PrefUtils.getPreferences(this).registerOnSharedPreferenceChangeListener(prefChangeListener)
        val activateEvent = CardEventInfo.activateEvent
        if (activateEvent != null) {
            cardAwardCount = activateEvent.lotteryPropsNum
        }
        // Set to true when any puzzle event has not finished this task and never reset here, so
        // with no puzzle events it stays false; the value is forwarded to the finish screen.
        for (entry in MapUtils.toEntryList(PuzzleEventInfo.puzzleInfoMap)) {
            if (!entry.value.puzzleEventSaveInfo.finishedTaskIdSet.contains(cardName)) {
                canShowUnlockDialog = true
            }
        }
        PerfTrace.end("PaintingTaskActivity_onCreate")
    }

    /**
     * Logs the exit progress, destroys all ad placements and releases views, the player and
     * timers. The painting state is released only when no exit save still needs it. Duration
     * events go out only when a duration timer and task id exist.
     */
    final override fun onDestroy() {
        super.onDestroy()
        val percent = progressPercent
        if (percent != null) {
            val params = Bundle()
            params.putString("cardName", paintingState?.task?.id)
            // Logged as a fraction: 45% becomes 0.45.
            params.putFloat("Progress", percent / 100.0f)
            EventTracker.logEvent(params, "PaintingTaskActivity_Exit_Progress")
        }
        AdManager.listeners.remove(adStateListener)
        hintRewardedAd.destroy()
        progressInterstitialAd.destroy()
        exitInterstitialAd.destroy()
        groupInterstitialAd.destroy()
        hintInterstitialAd.destroy()
        if (!isSavingOnExit) {
            paintingState?.release()
        }
        paintingState = null
        taskView.release()
        autoSaveTimer.cancel()
        val shake = giftShakeAnimation
        shake.handler.removeCallbacks(shake.stopRunnable)
        shake.canShake = true
        val timer = durationTimer
        if (timer != null) {
            val taskId = intent.getStringExtra("extra_id")
            if (taskId != null) {
                timer.stop()
                // Whole seconds by integer division: 95400 ms is logged as 95.
                val seconds = timer.duration / 1000
                val oneTimeDone = isOneTimeDone
                val params = Bundle()
                params.putString("cardName", taskId)
                params.putLong("duration", seconds)
                params.putString("oneTimeDone", oneTimeDone.toString())
                EventTracker.logEvent(params, "PaintingTaskActivity_Duration")
                val secondaryParams = BundleUtils.of("cardName", taskId)
                secondaryParams.putString("duration", seconds.toString())
                secondaryParams.putString("oneTimeDone", oneTimeDone.toString())
                Analytics.logEvent(secondaryParams, "PaintingTaskActivity_Duration")
                // Resets a stopped or started timer so the next screen starts from zero.
                if (timer.state == "stop" || timer.state == "start") {
                    timer.state = "none"
                    timer.duration = 0L
                    timer.startTime = 0L
                }
            }
        }
        PrefUtils.getPreferences(this).unregisterOnSharedPreferenceChangeListener(prefChangeListener)
        musicPlayer?.release()
        cancelHintIdleTimer()
        hintIdleTimer = null
        sessionTimer?.cancel()
        sessionTimer = null
        PerfTrace.end("PaintingTaskActivity_duration")
    }

    /**
     * Stops everything that should not run in the background: duration timing, music, the ad
     * placements, the hint idle countdown and the session timer.
     */
    final override fun onPause() {
        super.onPause()
        isResumedState = false
        paintingViewModel
        durationTimer?.stop()
        musicPlayer?.pause()
        hintRewardedAd.pause()
        progressInterstitialAd.pause()
        exitInterstitialAd.pause()
        groupInterstitialAd.pause()
        hintInterstitialAd.pause()
        cancelHintIdleTimer()
        sessionTimer?.cancel()
    }

    /**
     * Reverses onPause. It restarts duration timing, plays music if the preference allows, resumes
     * the ads and starts a fresh session timer of sessionTimerMillis. The store icon bounces only
     * once a task is loaded.
     */
    final override fun onResume() {
        super.onResume()
        paintingViewModel
        isResumedState = true
        // Immersive sticky, full-screen, stable layout
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or 0x1504
        if (paintingTask != null) {
            playIabAnimation()
        }
        durationTimer?.start()
        val player = musicPlayer
        if (player != null) {
            if (PrefUtils.getBoolean(this, "prefPlayPaintingMusic", true)) {
                player.play()
            }
        }
        hintRewardedAd.resume(this)
        progressInterstitialAd.resume(this)
        exitInterstitialAd.resume(this)
        groupInterstitialAd.resume(this)
        hintInterstitialAd.resume(this)
        // The hint idle countdown starts only after the loading cover is gone.
        if (!isLoadingVisible()) {
            restartHintIdleTimer()
        }
        val millis = sessionTimerMillis
        sessionTimer?.cancel()
        val timer = TaskCountDownTimer(millis, this)
        sessionTimer = timer
        timer.start()
    }

    /**
     * Any old tip dialog is dismissed and the tip runnable is scheduled for 15000 ms later.
     */
    final override fun onStart() {
        super.onStart()
        isStarted = true
        dismissTipDialog()
        handler.postDelayed(tipRunnable, 15000L)
        if (shouldRestartTimer) {
            resumeTimer.start()
        }
    }

    /**
     * Saves unsaved edits with a manual save, which skips the enable flag and the 30-second
     * throttle, unless the screen is exiting or nothing is painted. It then drops the change flag,
     * the tip and all posted runnables.
     */
    final override fun onStop() {
        super.onStop()
        isStarted = false
        if (hasUnsavedChanges() && !isExiting) {
            val task = paintingTask
            if (task != null) {
                if (task.executedSectionCount > 0) {
                    requestAutoSave(this, false)
                }
                // Runs for any loaded task with unsaved edits, even when nothing is painted yet.
                markEnterAdShown(task.id)
            }
        }
        isTaskChanged = false
        dismissTipDialog()
        handler.removeCallbacks(tipRunnable)
        handler.removeCallbacks(delayedCheckRunnable)
        handler.removeCallbacks(pendingRunnable)
        resumeTimer.cancel()
        musicPlayer?.pause()
    }

    /**
     * Flies the reward to the hint button, or to the card item counter for card events; that
     * container exists only when the card event stub was inflated.
     */
    fun createRewardFlyAnimation(isCardEvent: Boolean): RewardFlyAnimation {
        val target: View = if (!isCardEvent) hintView else clCardEventItemCountContainer
        return RewardFlyAnimation(target, this, isCardEvent, 4)
    }

    fun getRewardBreakCount(): Int {
        return (rewardCountLazy.value as Number).toInt()
    }

    // Returns 1 for wallpaper tasks and 0 for all other task types
    fun getTaskType(taskId: String): Int {
        // Resolved once from the preloaded item when present, otherwise from the stored brief; a
        // failed lookup stays -1 and is retried on the next call.
        if (cachedTaskType == -1) {
            var type = -1
            if (!TaskPreloadCache.current().isEmpty()) {
                val brief = TaskPreloadCache.current().taskBrief
                if (brief != null) {
                    type = brief.taskType
                }
            } else {
                val brief = TaskBriefStore.findBrief(taskId)
                if (brief != null) {
                    type = brief.taskType
                }
            }
            cachedTaskType = type
        }
        val type = cachedTaskType
        // Any type other than 0 or 1 is reported as 0, so an unresolved -1 or a type of 2 reads as
        // a non-wallpaper task.
        return if (type != 0 && type != 1) 0 else type
    }

    /**
     * Hides the cover now if the loading animation allows it; otherwise it registers a listener
     * that the animation can call when hiding becomes possible.
     */
    fun hideLoadingWhenReady() {
        val loading: LoadingAnimationItem = loadingAnimation
        if (loading.canHideLoading) {
            hideLoading()
        } else {
            loading.hideLoadingListener = TaskActivityValueProvider(this, 6)
        }
    }

    /**
     * Dismisses with state loss allowed, so this works from onStop after the state is saved, and
     * cancels any scheduled tip.
     */
    fun dismissTipDialog() {
        tipDialog?.dismissAllowingStateLoss()
        tipDialog = null
        handler.removeCallbacks(tipRunnable)
    }

    /**
     * Sets the bar's range from the section count and the initial percentage, guarding against
     * zero sections. Gift icons show only below their thresholds, through posted runnables. The
     * call to updateProgress then applies all progress effects, and a text of "100" triggers
     * onTaskFinished.
     */
    fun setupProgress() {
        val task = paintingTask
        if (task != null) {
            progressBar.max = task.sectionCount
            progressBar.visibility = View.VISIBLE
            val percent = if (task.sectionCount > 0) {
                task.executedSectionCount * 100 / task.sectionCount
            } else {
                0
            }
            progressPercent = percent
            if (PrefUtils.getBoolean(this, "prefShowDoubleHints", true)) {
                val giftProgress = RemoteConfig.getInstance().getDoubleHintsShowProcess()
                val cardGiftProgress = RemoteConfig.getInstance().getCardAwardShowProcess()
                val progress = percent.toLong()
                // At or past the double-hints threshold the gift icon stays hidden; below it, a
                // non-hint-free user gets the icon shown and logged once while it is still GONE.
                if (progress >= giftProgress) {
                    ivGift.visibility = View.GONE
                } else if (!isHintFree) {
                    if (ivGift.visibility == View.GONE) {
                        progressBar.post(GiftIconShowRunnable(this, giftProgress, 0))
                        EventTracker.logEvent("DoubleHints_Gift_onCreate")
                    }
                } else {
                    ivGift.visibility = View.GONE
                }
                // The card gift icon is shown below its threshold only for an active event that is
                // not fully unlocked and whose remote flag is on.
                if (progress >= cardGiftProgress) {
                    ivCardGift.visibility = View.GONE
                } else if (ivCardGift.visibility == View.GONE && isCardEventActive) {
                    val activateEvent = CardEventInfo.activateEvent
                    if (activateEvent == null || !activateEvent.isAllUnlocked()) {
                        paintingViewModel
                        if (RemoteConfig.getInstance(this).isCardEventEnabled()) {
                            progressBar.post(GiftIconShowRunnable(this, cardGiftProgress, 1))
                        }
                    }
                }
            } else {
                ivGift.visibility = View.GONE
                ivCardGift.visibility = View.GONE
            }
        }
        updateProgress()
        val text = tvProgress.text
        // Compares the whole progress text with "100"; this decides whether onTaskFinished runs
        // here.
        if ("100".contentEquals(text)) {
            val finishedTask = paintingTask
            if (finishedTask != null) {
                onTaskFinished(finishedTask, finishedTask.id)
            }
        }
    }

    /**
     * True when the task was marked changed or the painting state reports modifications; with
     * neither a change flag nor a state, nothing is pending.
     */
    fun hasUnsavedChanges(): Boolean {
        if (!isTaskChanged) {
            val state = paintingState
            if (state == null || !state.isModified) {
                return false
            }
        }
        return true
    }

    fun updateToolbar() {
        ivSave?.isEnabled = hasUnsavedChanges()
    }

    fun isLoadingVisible(): Boolean {
        return loadingView.visibility == View.VISIBLE
    }

    /**
     * Forwards the theme and module extras from the launch intent, as empty strings when missing,
     * plus the unlock-dialog flag and any daily date, to the finish screen.
     */
    fun startFinishActivity(finishType: Int, taskId: String) {
        val themeKey = intent.getStringExtra("extra_theme_key") ?: ""
        val themeName = intent.getStringExtra("extra_theme_name") ?: ""
        val themeBrief = intent.getStringExtra("extra_theme_brief") ?: ""
        val themePreview = intent.getStringExtra("extra_theme_preivew") ?: ""
        val moduleKey = intent.getStringExtra("extra_module_key") ?: ""
        val finishIntent = TaskIntents.createFinishIntent(
            this, taskId, from, finishType, themeKey, themeName, themeBrief, themePreview, moduleKey
        )
        finishIntent.putExtra("extra_is_can_show_unlock_dialog", canShowUnlockDialog)
        if (dailyDate.length > 0) {
            finishIntent.putExtra("daily_date", dailyDate)
        }
        startActivityWithLog(this, finishIntent)
    }

    fun loadHintRewardedAd() {
        hintRewardedAd.load(this, null)
    }

    /**
     * Plays the double- or three-hints reward animation unless the user is hint-free. It
     * suppresses the card award, optionally hides the gift icon and chains three stages. It then
     * logs the remote threshold, for example "50%", with the hint type.
     */
    fun showDoubleHintsAnimation(hideGift: Boolean) {
        if (isHintFree) {
            return
        }
        cardAwardAnimation.isSuppressed = true
        if (hideGift) {
            ivGift.visibility = View.GONE
        }
        val animation = doubleHintsAnimation
        animation.giftView = findViewById(R.id.iv_gift)
        animation.container = findViewById(R.id.cl_double_hints_animation)
        animation.doubleHintsLayout = findViewById(R.id.cl_double_hints)
        animation.openGiftView = findViewById<DoubleHintsOpenGiftView>(R.id.open_gift_lottie_animation)
        animation.lightView = findViewById(ResourceUtils.getIdentifier(resources, "bg_light", "id", packageName))
        animation.hintTipsView = animation.container.findViewById(
            ResourceUtils.getIdentifier(resources, "iv_hint_tips", "id", packageName)
        )
        if (isThreeHints) {
            findViewById<ImageView>(R.id.iv_double_hints).setImageResource(R.drawable.ic_three_hints)
            animation.hintTipsView?.setImageResource(R.drawable.img_three_hints_animation_bg)
        } else {
            findViewById<ImageView>(R.id.iv_double_hints).setImageResource(R.drawable.ic_double_hints)
            animation.hintTipsView?.setImageResource(R.drawable.img_double_hints_animation_fg)
        }
        animation.callback = TaskActivityCallback(this)
        animation.isGiftOpened = false
        animation.isAnimating = true
        val light = animation.lightView
        if (light != null) {
            val rotate = RotateAnimation(
                0.0f, 180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotate.duration = 2000L
            rotate.interpolator = LinearInterpolator()
            rotate.repeatCount = Animation.INFINITE
            light.startAnimation(rotate)
        }
        val showAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        // Pulses the scale between 1 and 0.84 twice over 2000 ms, after a 500 ms delay once the
        // 500 ms show stage ends.
        val pulseAnimator = ValueAnimator.ofFloat(1.0f, 0.84f, 1.0f, 0.84f, 1.0f)
        val hideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
        animation.container.visibility = View.VISIBLE
        showAnimator.addUpdateListener(
            DoubleHintsUpdateListener(animation, ValueHolder(), ValueHolder(), ValueHolder(), ValueHolder(), 0)
        )
        showAnimator.addListener(DoubleHintsAnimatorListener(animation, pulseAnimator, 0))
        showAnimator.duration = 500L
        pulseAnimator.addUpdateListener(AnimationUpdateListener(animation, 7))
        pulseAnimator.addListener(DoubleHintsAnimatorListener(animation, hideAnimator, 1))
        pulseAnimator.startDelay = 500L
        pulseAnimator.duration = 2000L
        hideAnimator.addUpdateListener(
            DoubleHintsUpdateListener(animation, ValueHolder(), ValueHolder(), ValueHolder(), ValueHolder(), 1)
        )
        hideAnimator.addListener(AnimationEndListener(animation, 5))
        hideAnimator.duration = 500L
        showAnimator.start()
        val doubleHintsProgress = RemoteConfig.getInstance().getDoubleHintsShowProcess()
        val params = Bundle()
        params.putString("progress", "$doubleHintsProgress%")
        if (isThreeHints) {
            params.putString("type", "3hints")
        } else {
            params.putString("type", "2hints")
        }
        EventTracker.logEvent(params, "DoubleHints_Icon_onCreate")
    }
}
