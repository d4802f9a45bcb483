/*
 * Hosts an event tab that inflates one of two layouts chosen by a remote-config flag, fills
 * horizontal card and theme event lists, shows a draggable floating purchase button, and opens
 * events as dialogs or activities. onCreateView sets isNewEventUi, and onViewCreated then reads it
 * to decide which views and observers to wire. handleArguments runs last in onViewCreated, after
 * the view model has been created, and subscribes to the card and puzzle lists. Event clicks go
 * through onEventClick, which may show an ad first, and then through openEvent; both ignore clicks
 * while the lock overlay is visible. onStart and onStop bracket a logged page duration in whole
 * seconds.
 */
package com.ixvonix.lib

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norsalix.art.activity.BadgeEventActivity
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.PuzzleEventActivity
import com.norsalix.art.model.Event
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventType
import com.norsalix.art.view.LoadingView
import java.util.Calendar
import kotlinx.coroutines.launch

class EventTabFragment : BaseTabFragment() {

    /**
     * These fields are static and outlive any one fragment: enterFrom is cleared in onDestroy, and
     * pendingSubpageTarget is cleared each time handleArguments reads it with a non-null argument
     * bundle.
     */
    companion object {
        @JvmField
        var enterFrom: String? = null
        @JvmField
        var extraSource: String? = null
        /** Key of an event subpage to open on the next handleArguments, set by a deep link. */
        @JvmField
        var pendingSubpageTarget: String? = null
    }

    lateinit var scrollView: ScrollView
    lateinit var clCardEventContainer: ConstraintLayout
    lateinit var rvCardEventList: RecyclerView
    lateinit var clCardFirst: ConstraintLayout
    var ivCardEventMore: AppCompatImageView? = null
    lateinit var clThemeEventContainer: ConstraintLayout
    lateinit var clRecommendEventContainer: View
    var tvRecommendTitle: AppCompatTextView? = null
    var ivRecommendTag: AppCompatImageView? = null
    var ivRecommendPreview: AppCompatImageView? = null
    lateinit var rvThemeEventList: RecyclerView
    lateinit var loadingView: LoadingView
    lateinit var eventLockView: View
    lateinit var buyCouponFloatButtonIV: AppCompatImageView
    var cardEventAdapter: CardEventAdapter? = null
    var themeEventAdapter: ThemeEventAdapter? = null
    var eventViewModel: EventViewModel? = null
    /**
     * Scoped to the host activity, so fragments of the same activity share one PurchaseViewModel;
     * it is resolved lazily because requireActivity throws before the fragment is attached.
     */
    val purchaseViewModelLazy = lazy { ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java) }
    val guideViewModel: GuideDialogViewModel by viewModels()
    /**
     * Set in onCreateView before the later callbacks that read it; it picks the layout and so
     * decides which optional views exist.
     */
    var isNewEventUi = false
    val adController = AdControllerFactory.controller.value
    val eventItems = ArrayList<EventItem>()
    var touchDownY = 0f
    /**
     * Set in onStart and read in onStop to measure how long the page stayed started.
     */
    var pageStartTime = 0L
    /**
     * Swings the button through 0, 10, -10 and back to 0 degrees without end; it is built on first
     * use, so onDestroyView checks isInitialized and cancels it only if it was ever created.
     */
    val floatButtonAnimatorLazy = lazy {
        ObjectAnimator.ofFloat(buyCouponFloatButtonIV, View.ROTATION, 0f, 10f, -10f, 0f).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    override fun scrollToTop() {
        // The tab host may call this before onViewCreated assigns scrollView, and reading an
        // unassigned lateinit would throw.
        if (!::scrollView.isInitialized) {
            return
        }
        scrollView.fullScroll(ScrollView.FOCUS_UP)
    }

    /**
     * Picks the event key and source from the arguments and companion fallbacks, then waits for
     * that event to appear in the card or puzzle list. For the key, targetValue beats
     * key_move_to_subpage_key, which beats pendingSubpageTarget; for the source, targetValue
     * forces "push", otherwise key_from, then enterFrom, then "event".
     */
    fun handleArguments() {
        val activity = activity ?: return
        val arguments = arguments
        if (arguments != null) {
            var from = arguments.getString("key_from") ?: enterFrom ?: "event"

            var moveToKey = arguments.getString("key_move_to_subpage_key") ?: pendingSubpageTarget
            // Cleared at once so a deep-link target is used only once, even when the arguments
            // already supply a key.
            pendingSubpageTarget = null

            val targetValue = arguments.getString("targetValue")
            if (targetValue != null) {
                moveToKey = targetValue
                from = "push"
            }

            // Zero means no widget; any other value turns the source into "widget" when the match
            // opens, overriding even "push".
            val widgetId = arguments.getInt("widget_id", 0)
            // The view lifecycle owner makes both observers stop with the view; the activity is
            // used only when no view lifecycle exists yet.
            val owner = viewLifecycleOwnerLiveData.value ?: activity

            // Both observers share the captured moveToKey: whichever list first contains the id
            // opens it and nulls the key, so later emissions and the other observer return early.
            // If key "e7" is missing from the cards but present among the puzzles, only the puzzle
            // observer opens it. If no LiveData is held yet, nothing is subscribed.
            eventViewModel?.cardEventList?.value?.observe(owner) { list ->
                val key = moveToKey ?: return@observe
                val item = list?.firstOrNull { it.id == key } ?: return@observe
                moveToKey = null
                if (widgetId != 0) {
                    from = "widget"
                }
                onEventClick(item, from)
            }

            eventViewModel?.puzzleEventList?.value?.observe(owner) { list ->
                val key = moveToKey ?: return@observe
                val item = list?.firstOrNull { it.id == key } ?: return@observe
                moveToKey = null
                if (widgetId != 0) {
                    from = "widget"
                }
                onEventClick(item, from)
            }
            // Removing the keys keeps a later call, such as after the view is recreated, from
            // reopening the same event; key_from and widget_id stay in the bundle.
            arguments.remove("key_move_to_subpage_key")
            arguments.remove("targetValue")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val remoteConfig = com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance()
        // The fallback is the registered default; the cast throws if that default is missing or is
        // not a Boolean.
        isNewEventUi = remoteConfig.getBoolean("new_event_ui_enable", remoteConfig.defaults["new_event_ui_enable"] as Boolean)
        return inflater.inflate(if (isNewEventUi) R.layout.fragment_new_event else R.layout.fragment_event, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the endless rotation so it does not keep animating a view that is being torn down.
        if (floatButtonAnimatorLazy.isInitialized()) {
            floatButtonAnimatorLazy.value.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because enterFrom is static, clearing it keeps a later instance from logging this one's
        // entry source.
        enterFrom = null
    }

    override fun onPause() {
        super.onPause()
        adController.pause()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            adController.resume(it)
        }
    }

    override fun onStart() {
        super.onStart()
        pageStartTime = System.currentTimeMillis()
        // Reloads the event data each time the tab starts; this is skipped until onViewCreated has
        // created the view model.
        eventViewModel?.let { it.eventRepository.refresh() }
    }

    override fun onStop() {
        super.onStop()
        // Integer division truncates, so 2999 ms is logged as "2".
        val time = (System.currentTimeMillis() - pageStartTime) / 1000
        EventLogger.dispatchEvent(Bundle().apply {
            putString("total", time.toString())
        }, "event_page_duration")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return

        scrollView = view.findViewById(R.id.scroll_view)
        clCardEventContainer = view.findViewById(R.id.cl_card_event_container)
        rvCardEventList = view.findViewById(R.id.rv_card_event_list)
        clCardFirst = view.findViewById(R.id.cl_card_event_first_container)
        ivCardEventMore = view.findViewById(R.id.iv_card_event_more)
        clThemeEventContainer = view.findViewById(R.id.cl_theme_event_container)
        rvThemeEventList = view.findViewById(R.id.rv_theme_event_list)
        loadingView = view.findViewById(R.id.loading)
        eventLockView = view.findViewById(R.id.event_lock_view)
        lateinit var tvCardEventMore: AppCompatTextView
        tvCardEventMore = view.findViewById(R.id.tv_more)
        tvCardEventMore.setOnClickListener(ThemeEventClickListener(this, 2))

        cardEventAdapter = CardEventAdapter(activity).apply {
            listener = EventItemClickListener(this@EventTabFragment)
        }
        rvCardEventList.adapter = cardEventAdapter
        // A one-span GridLayoutManager set horizontal lays its items out in a single row; it can
        // be typed as LinearLayoutManager because it extends that class.
        val cardLayoutManager: LinearLayoutManager = GridLayoutManager(activity, 1)
        cardLayoutManager.orientation = RecyclerView.HORIZONTAL
        rvCardEventList.layoutManager = cardLayoutManager

        ivCardEventMore?.setOnClickListener(ThemeEventClickListener(this, 3))

        themeEventAdapter = ThemeEventAdapter(activity, isNewEventUi).apply {
            listener = EventItemClickListener(this@EventTabFragment)
        }
        rvThemeEventList.adapter = themeEventAdapter
        val themeLayoutManager: LinearLayoutManager = GridLayoutManager(activity, 1)
        themeLayoutManager.orientation = RecyclerView.HORIZONTAL
        rvThemeEventList.layoutManager = themeLayoutManager

        EventLogger.dispatchEvent(Bundle().apply {
            putString("from", enterFrom ?: "tab")
        }, "TabEventPage_onCreate")

        buyCouponFloatButtonIV = view.findViewById(R.id.iv_buy_coupon_float_button)
        // The last raw pointer position, so each move adds only the distance since the previous
        // event.
        var px = 0f
        var py = 0f
        buyCouponFloatButtonIV.apply {
            // Premium users get a hidden button, and neither the animator nor the listeners are
            // created for them.
            if (purchaseViewModel().isPremium()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                floatButtonAnimator().start()
                // Lets the floating button be dragged around
                setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            px = event.rawX
                            py = event.rawY
                            touchDownY = event.rawY
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Raw coordinates are used because the view itself moves: if the
                            // button is pressed at rawX 100 and the pointer moves to 130,
                            // translationX grows by 30, and a further move to 140 adds 10.
                            v.translationX += event.rawX - px
                            v.translationY += event.rawY - py
                            px = event.rawX
                            py = event.rawY
                        }
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling still runs and the click listener below can fire.
                    false
                }
                setOnClickListener(ThemeEventClickListener(this@EventTabFragment, 4))
            }
        }

        // The new layout alone holds the puzzle "more" controls and the recommended-event card, so
        // they are looked up only in this branch.
        if (isNewEventUi) {
            this.activity?.let {
                eventViewModel = ViewModelProvider(this, EventViewModelFactory(it.application)).get(EventViewModel::class.java)
                view.findViewById<View>(R.id.iv_puzzle_event_more).setOnClickListener(ThemeEventClickListener(this, 0))
                view.findViewById<View>(R.id.tv_puzzle_more).setOnClickListener(ThemeEventClickListener(this, 1))
                clRecommendEventContainer = view.findViewById(R.id.cl_recommend_event_first_container)
                tvRecommendTitle = clRecommendEventContainer.findViewById(R.id.tv_title)
                ivRecommendTag = clRecommendEventContainer.findViewById(R.id.iv_tag)
                ivRecommendPreview = clRecommendEventContainer.findViewById(R.id.iv_preview)
                // The loader runs in the fragment's lifecycleScope and is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch(block = RecommendEventLoader(this, it))

                eventViewModel?.getEventList()?.observe(viewLifecycleOwner, EventListObserver(this, it, 0))
            }
        } else {
            this.activity?.let {
                eventViewModel = ViewModelProvider(this, EventViewModelFactory(it.application)).get(EventViewModel::class.java)
                eventViewModel?.getEventList()?.observe(viewLifecycleOwner, EventListObserver(this, it, 1))
            }
        }

        eventLockView.setOnTouchListener(com.facebook.internal.P(3))
        purchaseViewModel().premiumLiveData.observe(viewLifecycleOwner, EventTabStateObserver(this, 1))

        // The overlay is shown while the unlock guide is still due; while it is visible,
        // onEventClick and openEvent ignore every click.
        eventLockView.visibility = if (!GuideDialogViewModel.shouldShowEventUnlockDialog(activity)) View.GONE else View.VISIBLE

        adjustContainer(clCardEventContainer)

        // This is observed only when the feature flag is on, and showUnlockAllEventDialog checks
        // the same flag again.
        if (FeatureFlags.unlockAllEventEnabled) {
            purchaseViewModel().newCardEventLiveData.observe(viewLifecycleOwner, EventTabStateObserver(this, 2))
        }
        // A push, widget or link that named an event opens it once its list arrives.
        handleArguments()
    }

    /**
     * The first call creates the activity-scoped model, so the fragment must already be attached.
     */
    fun purchaseViewModel(): PurchaseViewModel {
        return purchaseViewModelLazy.value
    }


    /**
     * The target is set again on each call so the cached animator drives the current button after
     * the view is recreated.
     */
    fun floatButtonAnimator(): ObjectAnimator {
        return floatButtonAnimatorLazy.value.apply { target = buyCouponFloatButtonIV }
    }

    /**
     * Returns true when nothing is cached yet; otherwise it compares the ids in order. Cached [a,
     * b] against [b, a] counts as changed, while the same ids with edited fields do not.
     */
    fun hasListChanged(list: List<EventItem>): Boolean {
        if (eventItems.isEmpty()) {
            return true
        }

        val oldIds = list.map { it.id }.toList()
        val newIds = eventItems.map { it.id }.toList()
        return oldIds != newIds
    }

    /**
     * Three specific events open as tagged dialogs in childFragmentManager. Any other event is
     * routed by its type string to an activity intent, and a type that matches none of the three
     * branches opens nothing.
     */
    fun openEvent(item: EventItem, from: String) {
        val activity = activity ?: return
        if (eventLockView.isVisible) {
            return
        }

        if (item.event == Event.PRINCESS_EVENT) {
            PrincessEventFragmentFactory.newInstance(item, from).show(childFragmentManager, "princess_event")
        } else if (item.event == Event.FURIOUS_RACING_EVENT) {
            RacingEventFragmentFactory.newInstance(item, from).show(childFragmentManager, "furious_racing_event")
        } else if (item.event == Event.CONSTELLATIONS_2023) {
            ConstellationsEventManager.onEventOpened()

            ConstellationsEventFragmentFactory.newInstance(item, from).show(childFragmentManager, "constellations")
        } else {
            when (item.type) {
                EventType.CARD.getType() -> {
                    startActivity(CardEventIntentFactory.createCardEventIntent(activity, item))
                }

                EventType.PUZZLE.getType() -> {
                    startActivity(CardEventIntentFactory.createPuzzleEventIntent(activity, item))
                }
                EventType.BADGE.getType() -> {
                    startActivity(CardEventIntentFactory.createBadgeEventIntent(activity, item))
                }
            }
        }

    }

    fun onEventClick(item: EventItem, from: String) {
        val activity = activity ?: return
        if (eventLockView.isVisible) {
            return
        }
        // Only these four sources can lead to an interstitial; "push", "widget" and any other
        // source open the event straight away.
        val need2AdInEvent = when (from) {
            "banner", "gif", "event", "guide" -> true
            else -> false
        }
        // Every condition must hold for an ad to show; otherwise the event opens directly. When an
        // ad is shown, opening the event is left to EventAdCallback, which receives the item and
        // the source.
        if (AdConfig.adEnabled && need2AdInEvent && adController.canShowAd(true)) {
            activity.let {
                if (it is PaintingTaskListActivity) {
                    it.onInterstitialAdShow()
                }
                EventLogger.reportAdEvent(AdEventCode.AD_EVENT_CODE_SHOULD_SHOW_AD, false)
                adController.showAd(it, EventAdCallback(this, it, item, from))
            }
        } else {
            openEvent(item, from)
        }
    }

    fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    fun dismissLoading() {
        loadingView.visibility = View.GONE
    }

    /**
     * Shows the dialog at most once for each event id: the id is saved under
     * prefLastNewCardEventKey before showing, so a repeat call for the same id returns and a
     * different id replaces it. Nothing is shown when the flag is off, the unlock guide is still
     * pending, or the user is premium.
     */
    fun showUnlockAllEventDialog(activity: Activity, event: EventItem) {
        if (!FeatureFlags.unlockAllEventEnabled) {
            return
        }
        if (GuideDialogViewModel.shouldShowEventUnlockDialog(activity) || purchaseViewModel().isPremium()) {
            return
        }
        if (event.id != EventTracker.getString(activity, "prefLastNewCardEventKey")) {
            EventTracker.putString(activity, "prefLastNewCardEventKey", event.id)
        } else {
            return
        }
        val imgUrl = event.banner ?: ""
        EventUnlockDialog().apply {
            arguments = Bundle().apply {
                putString("img_url", imgUrl)
            }
            // Back presses and taps outside the dialog do not dismiss it.
            isCancelable = false
        }.show(childFragmentManager, "unlock_all_event")
    }

    /**
     * Fills the highlighted first-event card, either clCardFirst or clThemeEventContainer, whose
     * children share the same ids; a click on it is handled by FirstEventClickListener.
     */
    fun bindFirstEvent(item: EventItem, isCardEvent: Boolean) {
        val container: View = if (isCardEvent) clCardFirst else clThemeEventContainer
        container.let {
            it.findViewById<AppCompatTextView>(R.id.tv_title).text = item.name ?: ""
            val ivBg = it.findViewById<AppCompatImageView>(R.id.iv_preview)
            val tvDuration = it.findViewById<AppCompatTextView>(R.id.tv_duration)
            val ivEventTag = it.findViewById<AppCompatImageView>(R.id.iv_event_tag)
            val cl_state_in_progress = it.findViewById<View>(R.id.cl_state_in_progress)
            it.setOnClickListener(FirstEventClickListener(this, item, isCardEvent))
            // Card events show the start and end dates through string_dash_string, and an end date
            // that begins with the current year and a slash loses that prefix, while one from
            // another year keeps it. Theme events show only the start date.
            tvDuration.text = if (isCardEvent) getString(R.string.string_dash_string, item.startDate, item.endDate.replace("${Calendar.getInstance().get(Calendar.YEAR)}/", "")) else item.startDate
            // The image is loaded only when ContextUtils accepts the view's context.
            if (ContextUtils.isValidContext(ivBg.context)) {
                Glide.with(ivBg.context).load(item.banner).into(ivBg)
            }
            if (isCardEvent) {
                ivEventTag.setImageResource(R.drawable.bg_card_label)
                cl_state_in_progress.setBackgroundResource(R.drawable.bg_recommend_event_label)
            } else {
                ivEventTag.setImageResource(R.drawable.bg_theme_label)
                cl_state_in_progress.setBackgroundResource(R.drawable.bg_first_theme_event_label)
            }

            // A second title view, found by its tag rather than its id, gets the same name when it
            // exists.
            val tv_name = it.findViewWithTag<TextView>("tv_title")

            if (tv_name != null) {
                tv_name.setText(item.name)
            }
        }
    }
}
