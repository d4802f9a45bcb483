/*
 * Runs the scratch card event screen, where the user scratches cards, reveals rewards and redeems
 * them. onCreate binds the views and registers a listener on the scratch area, and each callback
 * handles one kind of reward. Most redeem paths go through an optional ad transition, then mark
 * the card as redeemed in the shared ScratchcardInfo state, show the reward and call refreshCards.
 * refreshCards rebuilds the card grid, the card count, the Next button state and the
 * congratulation entry from that shared state. The task list loaded in onCreate feeds
 * ScratchcardInfo, and onResume re-syncs the grid and the scratch area whenever the screen
 * returns.
 */
package com.norsalix.art.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvonix.lib.AdHelper
import com.ixvonix.lib.AdHelperProvider
import com.ixvonix.lib.AdSwitch
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AppFlavor
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.TaskListViewModel
import com.ixvonix.lib.TaskListViewModelFactory
import com.ixvonix.lib.ResultStatus
import com.ixvonix.lib.PaintingTaskIntents
import androidx.paging.PagedList
import com.norsalix.art.model.PaintingTaskBrief
import com.ixvonix.lib.HintRewardViewModel
import com.ixvonix.lib.HintRewardViewModelFactory
import com.ixvonix.lib.TabInfo
import com.ixvonix.lib.ToastUtils
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.ScratchcardInfo.INSTANCE as ScratchcardInfo
import com.norsalix.art.model.ScratchcardReward
import com.norsalix.art.request.RequestManager
import com.norsalix.art.request.ResultData
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.ScratchcardScratchAreaView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.random.Random

class ScratchcardEventActivity : BaseActivity() {

    /**
     * Every lateinit view below is assigned in onCreate before any listener is registered, so
     * callbacks and lifecycle methods can use them without checks.
     */
    private lateinit var scrollView: NestedScrollView
    private lateinit var vClose: View
    private lateinit var vTestReward: View
    private lateinit var vRuleEntrance: View
    private lateinit var vRule: View
    private lateinit var vRuleClose: View
    private lateinit var scratchAreaView: ScratchcardScratchAreaView
    private lateinit var vGetMore: View
    private lateinit var vNext: View
    private lateinit var tvYourCards: AppCompatTextView
    private lateinit var vReward: View
    private lateinit var ivReward: AppCompatImageView
    private lateinit var vCongratulationDescription: View
    private lateinit var vCongratulation: View
    private lateinit var vCongratulationClose: View
    private lateinit var etCongratulationInput: AppCompatEditText
    private lateinit var tvCongratulationButton: AppCompatTextView
    private lateinit var rvCardList: RecyclerView
    /**
     * Created in onCreate after the scratch area listener is set; refreshCards, which runs from
     * onResume and the task list observer, needs it to be initialised first.
     */
    private lateinit var adapter: ScratchcardCardAdapter
    private lateinit var ivScrollToTop: AppCompatImageView
    private lateinit var loadingView: View

    /**
     * Comes from the provider's shared instance, so this activity does not destroy it in
     * onDestroy.
     */
    private val rewardAdHelper: AdHelper = AdHelperProvider.sharedHelper
    /**
     * Created for this activity alone; onDestroy releases it.
     */
    private val secondaryAdHelper: AdHelper = AdHelperProvider.createHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scratchcard_event)
        scrollView = findViewById(R.id.scroll_view)
        vClose = findViewById(R.id.v_close)
        vTestReward = findViewById(R.id.v_test_reward)
        vRuleEntrance = findViewById(R.id.iv_rules)
        vRule = findViewById(R.id.cl_rules)
        vRuleClose = findViewById(R.id.tv_rule_ok_button)
        scratchAreaView = findViewById(R.id.scratchcard_area_view)
        vGetMore = findViewById(R.id.v_get_more)
        vNext = findViewById(R.id.v_next)
        tvYourCards = findViewById(R.id.tv_your_cards)
        vReward = findViewById(R.id.cl_reward)
        ivReward = findViewById(R.id.iv_reward)
        vCongratulationDescription = findViewById(R.id.iv_scratchcard_congratulation_description)
        vCongratulation = findViewById(R.id.cl_congratulation)
        vCongratulationClose = findViewById(R.id.iv_congratulation_close)
        etCongratulationInput = findViewById(R.id.et_congratulation_email)
        tvCongratulationButton = findViewById(R.id.tv_congratulation_submit_button)
        rvCardList = findViewById(R.id.rv_card_list)
        ivScrollToTop = findViewById(R.id.iv_scroll_to_top)
        loadingView = findViewById(R.id.loading)

        // The scroll-to-top button is shown only while the content is scrolled away from the top,
        // meaning any scrollY above 0.
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            ivScrollToTop.visibility = if (scrollY > 0) View.VISIBLE else View.GONE
        })
        vClose.setOnClickListener { finish() }
        vRuleEntrance.setOnClickListener { showRuleDialog(true) }
        vRuleClose.setOnClickListener { vRule.visibility = View.GONE }
        vCongratulationDescription.setOnClickListener { showCongratulation() }
        vCongratulationClose.setOnClickListener { vCongratulation.visibility = View.GONE }
        tvCongratulationButton.setOnClickListener {
            etCongratulationInput.text?.trim()?.toString()?.let { email ->
                submitEmail(email)
            }
        }
        vGetMore.setOnClickListener { openTaskListAndFinish() }
        // Read once at creation, so a later change to isEnable does not update the button while
        // the screen stays open.
        vGetMore.isEnabled = ScratchcardInfo.isEnable
        vNext.setOnClickListener { finish() }
        ivScrollToTop.setOnClickListener {
            scrollView.run {
                scrollTo(0, 0)
            }
        }
        // Each callback below matches one way of using a card. Redeeming callbacks log the same
        // click event with the reward type, and they log it right away, before any ad transition
        // has finished.
        scratchAreaView.setListener(object : ScratchcardScratchAreaView.ScratchcardRewardListener {
            override fun onPicRedeemed(reward: ScratchcardReward) {
                // Picture rewards go through the activity's own ad helper instead of the shared
                // one used by the other rewards.
                showSecondaryTransitionThen {
                    ScratchcardInfo.redeem(reward.index)
                    scratchAreaView.showReward(reward)
                    refreshCards(reward)
                    // The painting screen is opened only when the reward carries a task brief. Its
                    // preview data is staged on the application first, and taskType 1 is passed as
                    // the boolean flag.
                    reward.taskBrief?.let { taskBrief ->
                        PaintingApplication.setPendingPreview(
                            taskBrief.gifPreview.orEmpty(),
                            taskBrief.getPreview(false, false),
                            taskBrief.designerName.orEmpty(),
                            taskBrief.taskType == 1
                        )
                        if (AppFlavor.isAlternative()) {
                            throw RuntimeException("Should not be here")
                        }
                        startActivityTracked(
                            this@ScratchcardEventActivity,
                            PaintingTaskIntents.createIntent(
                                this@ScratchcardEventActivity,
                                taskBrief.id,
                                "scratch_card_event"
                            )
                        )
                    }
                }
                Analytics.logEventWithParams(Bundle().apply {
                    putString("type", ScratchcardReward.getTypeForEventReport(reward.rewardType))
                }, "HalloweenScratch_GetButton_onClick")
            }

            // Story rewards close this screen after redeeming, so the user goes back to the
            // previous screen.
            override fun onStoryRedeemed(reward: ScratchcardReward) {
                showTransitionThen {
                    ScratchcardInfo.redeem(reward.index)
                    scratchAreaView.showReward(reward)
                    refreshCards(reward)
                    finish()
                }
                Analytics.logEventWithParams(Bundle().apply {
                    putString("type", ScratchcardReward.getTypeForEventReport(reward.rewardType))
                }, "HalloweenScratch_GetButton_onClick")
            }

            override fun onScratchRevealed(reward: ScratchcardReward) {
                // scratch() returns the newly revealed reward, or null. On null nothing is shown
                // or logged.
                ScratchcardInfo.scratch()?.let { revealReward ->
                    CardEventInfo.getLastCollectingEvent()?.let { event ->
                        ScratchcardInfo.recordCardEventKeyMapping(reward.index, event.id)
                    }
                    scratchAreaView.showReward(revealReward)
                    refreshCards(revealReward)
                    Analytics.logEvent("HalloweenScratch_ScratchButton_onClick")
                    Analytics.logEventWithParams(Bundle().apply {
                        putString("type", ScratchcardReward.getTypeForEventReport(revealReward.rewardType))
                    }, "HalloweenScratch_ScratchReward_show")
                }
            }

            // Ad ticket rewards briefly show the reward overlay. Reward type 2 adds one ticket;
            // any other type adds zero.
            override fun onAdTicketRedeemed(reward: ScratchcardReward) {
                showTransitionThen {
                    ScratchcardInfo.redeem(reward.index)
                    showRewardView(this@ScratchcardEventActivity, reward)
                    scratchAreaView.showReward(reward)
                    refreshCards(reward)
                    val adTicketViewModel: AdTicketViewModel =
                        ViewModelProvider(
                            this@ScratchcardEventActivity,
                            AdTicketViewModelFactory(application)
                        ).get(
                            AdTicketViewModel::class.java
                        )
                    adTicketViewModel.addTickets(if (reward.rewardType == 2) 1 else 0)
                }
                Analytics.logEventWithParams(Bundle().apply {
                    putString("type", ScratchcardReward.getTypeForEventReport(reward.rewardType))
                }, "HalloweenScratch_GetButton_onClick")
            }

            override fun onCardEventRedeemed(reward: ScratchcardReward) {
                showTransitionThen {
                    ScratchcardInfo.redeem(reward.index)
                    scratchAreaView.showReward(reward)
                    refreshCards(reward)
                    // If no mapping was recorded, or the recorded event no longer exists, the last
                    // collecting event is used instead. If none is found either, no points are
                    // added, and the event tab intent gets a null id.
                    val eventKey = ScratchcardInfo.scratchcardSaveInfo.cardEventKeyMapping[reward.index]
                    val event = if (eventKey == null) {
                        CardEventInfo.getLastCollectingEvent()
                    } else {
                        CardEventInfo.getEvent(eventKey) ?: CardEventInfo.getLastCollectingEvent()
                    }
                    event?.addItem(100)
                    startActivityTracked(
                        this@ScratchcardEventActivity,
                        PaintingTaskIntents.createEventTabIntent(
                            this@ScratchcardEventActivity,
                            "scratch_card_event",
                            event?.id
                        )
                    )
                    finish()
                }
                Analytics.logEventWithParams(Bundle().apply {
                    putString("type", ScratchcardReward.getTypeForEventReport(reward.rewardType))
                }, "HalloweenScratch_GetButton_onClick")
            }

            // The "thanks" card has no reward to redeem. It opens the library tab and reports the
            // fixed report type 3.
            override fun onThanksClaimed() {
                openTaskListAndFinish()
                Analytics.logEventWithParams(Bundle().apply {
                    putString("type", ScratchcardReward.getTypeForEventReport(3))
                }, "HalloweenScratch_GetButton_onClick")
            }

            // Discount cards do not use an ad transition. If the user is already subscribed, a
            // toast is shown and the card stays unredeemed.
            override fun onDiscountRedeemed(reward: ScratchcardReward) {
                val billingViewModel =
                    ViewModelProvider(this@ScratchcardEventActivity).get(BillingViewModel::class.java)
                if (billingViewModel.isSubscribed()) {
                    ToastUtils.makeText(
                        this@ScratchcardEventActivity,
                        R.string.toast_message_already_subscribe,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The card is marked redeemed only when the purchase result reports true, so a
                    // cancelled or failed purchase leaves it available.
                    billingViewModel.purchaseResult.observe(this@ScratchcardEventActivity) { purchased ->
                        if (purchased) {
                            ScratchcardInfo.redeem(reward.index)
                            scratchAreaView.showReward(reward)
                            refreshCards(reward)
                        }
                    }
                    // Reward types 8, 9 and 10 map to yearly, monthly and weekly subscription
                    // SKUs. Any other type gives null, and then no purchase is started.
                    when (reward.rewardType) {
                        8 -> "8.99usd_year_discount"
                        9 -> "3.99usd_month_discount"
                        10 -> "1.99usd_week_discount"
                        else -> null
                    }?.let { sku ->
                        billingViewModel.purchase(this@ScratchcardEventActivity, sku, "subs")
                    }
                }
                Analytics.logEventWithParams(Bundle().apply {
                    putString("type", ScratchcardReward.getTypeForEventReport(reward.rewardType))
                }, "HalloweenScratch_GetButton_onClick")
            }

            // Hint count comes from the reward type: type 0 gives 1 hint, type 1 gives 2, and any
            // other type gives 0. The reward overlay is shown first.
            override fun onHintRedeemed(reward: ScratchcardReward) {
                showTransitionThen {
                    ScratchcardInfo.redeem(reward.index)
                    showRewardView(this@ScratchcardEventActivity, reward)
                    scratchAreaView.showReward(reward)
                    refreshCards(reward)
                    val hintCount = when (reward.rewardType) {
                        0 -> 1
                        1 -> 2
                        else -> 0
                    }
                    val hintViewModel: HintRewardViewModel =
                        ViewModelProvider(
                            this@ScratchcardEventActivity,
                            HintRewardViewModelFactory(application)
                        ).get(
                            HintRewardViewModel::class.java
                        )
                    hintViewModel.addHints(hintCount)
                }
                Analytics.logEventWithParams(Bundle().apply {
                    putString("type", ScratchcardReward.getTypeForEventReport(reward.rewardType))
                }, "HalloweenScratch_GetButton_onClick")
            }
        })
        // Tapping a card in the grid only previews it in the scratch area. Taps are ignored while
        // the scratch area is animating, so an animation in progress is not interrupted.
        adapter = ScratchcardCardAdapter(this)
        adapter.listener = object : ScratchcardCardAdapter.ScratchcardCardSelectListener {
            override fun onSelected(reward: ScratchcardReward) {
                if (scratchAreaView.isAnimating) return
                scratchAreaView.showReward(reward)
            }

            override fun onScratchSelected(reward: ScratchcardReward) {
                if (scratchAreaView.isAnimating) return
                scratchAreaView.showReward(reward)
            }
        }
        rvCardList.adapter = adapter
        // A three-column vertical grid; with eight cards, for example, that makes three rows, the
        // last holding two.
        rvCardList.layoutManager = GridLayoutManager(this, 3).apply { orientation = LinearLayoutManager.VERTICAL }
        // The rule is recorded as shown before the dialog opens, so it appears automatically only
        // on the first visit; after that it opens only from the rules button.
        if (!ScratchcardInfo.scratchcardSaveInfo.shownRule) {
            ScratchcardInfo.recordShownRule()
            showRuleDialog(false)
        }

        // Statuses other than SUCCESS are ignored. On success the data is cast to a PagedList and
        // a snapshot of it is handed to ScratchcardInfo, then the grid is rebuilt with no reward
        // selected.
        ViewModelProvider(
            this,
            TaskListViewModelFactory(application, "MGrfhk5e8e")
        )
            .get(TaskListViewModel::class.java)
            .getTaskList()
            .observe(this) { source ->
                if (source.status == ResultStatus.SUCCESS) {
                    source.data?.let { taskBriefs ->
                        ScratchcardInfo.updateTaskList((taskBriefs as PagedList<PaintingTaskBrief>).snapshot())
                        refreshCards(null)
                    }
                }
            }
        Analytics.logEvent("HalloweenScratchevent_show")
    }

    /**
     * Passing null rebuilds the list without a specific reward to highlight. The redeem and reveal
     * paths pass the reward they just handled.
     */
    private fun refreshCards(reward: ScratchcardReward?) {
        val rewardList = ScratchcardInfo.rewardList
        adapter.setRewardList(rewardList, reward)
        // The congratulation panel opens on its own once, the first time the flag is found true.
        // After that the user reaches it through the description view.
        if (ScratchcardInfo.isRewarded100) {
            vCongratulationDescription.visibility = View.VISIBLE
            // Once isRewarded100 is true, this replaces the click set in onCreate. Tapping the
            // description then opens the congratulation panel.
            vCongratulationDescription.setOnClickListener {
                showCongratulation()
            }
            Analytics.logEvent("HalloweenScratch_MerchEnter_show")
            if (!ScratchcardInfo.scratchcardSaveInfo.shownCongratulation) {
                ScratchcardInfo.recordShownCongratulation()
                showCongratulation()
            }
        }
        // Next is enabled only while fewer cards have been scratched than have been rewarded. For
        // example, 3 scratched of 5 rewarded enables it; 5 of 5 disables it.
        vNext.isEnabled =
            ScratchcardInfo.scratchcardSaveInfo.scratchedCount < ScratchcardInfo.scratchcardSaveInfo.getRewardedCount()
        // The count shown is the size of the full reward list. The string is parsed as HTML, so
        // markup in the resource is rendered.
        tvYourCards.text = HtmlCompat.fromHtml(
            getString(R.string.scratchcard_event_your_cards, rewardList.size),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showRuleDialog(fromButton: Boolean) {
        vRule.visibility = View.VISIBLE
        // Returning true consumes every touch on the overlay, so taps do not reach the views
        // beneath it while the rule is open.
        vRule.setOnTouchListener { _, _ -> true }
        Analytics.logEventWithParams(Bundle().apply {
            putString("from", if (fromButton) "button" else "guide")
        }, "HalloweenScratch_Rule_show")
    }

    private fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    // Shows the shared ad (when ads are on) before running the action.
    private fun showTransitionThen(function: () -> Unit) {
        // With ads off, the action runs at once on the calling thread. With ads on, the loading
        // view covers the screen until the helper calls back, then it is hidden before the action
        // runs.
        if (!AdSwitch.enabled) {
            function()
        } else {
            loadingView.visibility = View.VISIBLE
            rewardAdHelper.show(this) {
                hideLoading()
                function()
            }
        }
    }

    // Same as showTransitionThen, but with the activity's own ad helper.
    private fun showSecondaryTransitionThen(function: () -> Unit) {
        if (!AdSwitch.enabled) {
            function()
        } else {
            loadingView.visibility = View.VISIBLE
            secondaryAdHelper.show(this) {
                hideLoading()
                function()
            }
        }
    }

    private fun submitEmail(email: String) {
        // On success, the email is saved and the button is locked with a thank-you label;
        // showCongratulation restores that same locked state on later visits. On an error response
        // or a failure, the problem is reported and a retry toast appears, and the button stays
        // enabled.
        lifecycleScope.launch(Dispatchers.IO) {
            RequestManager.INSTANCE.commonApi.eventEmail(
                ScratchcardInfo.eventItem.id,
                email
            ).enqueue(object : Callback<ResultData<Any>> {
                override fun onResponse(call: Call<ResultData<Any>>, response: Response<ResultData<Any>>) {
                    if (response.isSuccessful) {
                        ScratchcardInfo.recordSubmitEmail(email)
                        tvCongratulationButton.isEnabled = false
                        tvCongratulationButton.text = getString(R.string.thank_you)
                        Analytics.logEvent("HalloweenScratch_MerchDialog_Submit")
                    } else {
                        // Error responses are reported with the error body and message, subject to
                        // the sampling in reportNonFatal.
                        reportNonFatal(Throwable("Post email failed: ${response.errorBody()?.string()} ${response.message()}"))
                        ToastUtils.makeText(
                            this@ScratchcardEventActivity,
                            R.string.toast_message_fail_try_again,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFailure(call: Call<ResultData<Any>>, t: Throwable) {
                    reportNonFatal(t)
                    ToastUtils.makeText(
                        this@ScratchcardEventActivity,
                        R.string.toast_message_fail_try_again,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }
    }

    // Sends the error to Crashlytics for the configured percentage of cases.
    private fun reportNonFatal(throwable: Throwable) {
        val manager = FirebaseRemoteConfigManager.getInstance()
        val ratio = manager.getLong(
            "non_fatal_report_ratio",
            manager.defaults["non_fatal_report_ratio"] as Long
        )
        // A ratio of zero or less counts as 100. The value is compared with a random number from 0
        // to 99, so a ratio of 30 reports when the draw is 0 through 29, about 30% of the time. A
        // ratio of 100 or more reports every time.
        if ((if (ratio <= 0L) 100L else ratio).toInt() > Random.nextInt(0, 100)) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showCongratulation() {
        vCongratulation.visibility = View.VISIBLE
        // Consumes touches so the panel blocks the screen beneath it.
        vCongratulation.setOnTouchListener { _, _ -> true }
        val submittedEmail = ScratchcardInfo.scratchcardSaveInfo.submittedEmail
        // Once an email has been submitted, the field and button are locked, so the same user
        // cannot submit again.
        if (submittedEmail.isNotBlank()) {
            etCongratulationInput.setText(submittedEmail)
            etCongratulationInput.isEnabled = false
            tvCongratulationButton.isEnabled = false
            tvCongratulationButton.text = getString(R.string.thank_you)
        }
        Analytics.logEvent("HalloweenScratch_MerchDialog_show")
    }

    private fun openTaskListAndFinish() {
        // CLEAR_TOP together with NEW_TASK brings an existing task list activity forward and
        // clears anything above it. The extras select the library tab and pass an explicit null
        // subpage key.
        startActivityTracked(
            this,
            Intent(this, PaintingTaskListActivity::class.java)
                .putExtra("key_move_to_page", TabInfo.TAB_INFO_LIBRARY.ordinal)
                .putExtra("key_from", "scratch_card_event")
                .putExtra("key_move_to_subpage_key", null as String?)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showRewardView(activity: ScratchcardEventActivity, reward: ScratchcardReward) {
        vReward.visibility = View.VISIBLE
        vReward.setOnTouchListener { _, _ -> true }
        // Only hint types 0 and 1 and ad ticket type 2 have an image. For any other type, the
        // overlay is hidden right away.
        val rewardID: Int = when (reward.rewardType) {
            0 -> R.drawable.img_scratch_cards_reward_hint_1
            1 -> R.drawable.img_scratch_cards_reward_hint_2
            2 -> R.drawable.img_scratch_cards_reward_ad_ticket
            else -> {
                vReward.visibility = View.GONE
                0
            }
        }
        ivReward.setImageResource(rewardID)
        // The overlay hides itself after two seconds. Because the coroutine runs in the activity's
        // lifecycleScope, it is cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(2_000)
            vReward.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the per-activity helper is destroyed; the shared helper outlives this screen.
        secondaryAdHelper.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Reload on error stays switched off while the screen is paused, and onResume switches it
        // back on for both helpers.
        rewardAdHelper.reloadOnError = false
        secondaryAdHelper.reloadOnError = false
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the grid with state that may have changed elsewhere, then shows the adapter's
        // selected card again. getOrNull skips this when the index falls outside the list, for
        // example -1 or past the end of an empty list.
        refreshCards(null)
        adapter.rewardList.getOrNull(adapter.selectedIndex)?.let {
            scratchAreaView.showReward(it)
        }
        rewardAdHelper.reloadOnError = true
        secondaryAdHelper.reloadOnError = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch is passed to the touch-detection utility before normal dispatch, and the
        // result of normal dispatch is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * A null intent is logged and then ignored. Otherwise, the intent goes to the ad-click
         * check first and is then started with the given context.
         */
        private fun startActivityTracked(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }
}
