/*
 * Shows the reward screen after a picture is finished. Three reward rows (pieces, finish level,
 * accumulated numbers) each get a coin amount, and onCreate sums them into totalReward and offers
 * a doubled figure. onCreate copies intent extras into companion fields, fills the rows, prepares
 * a button bounce animator, observes the diamond count and shows or loads the "coin_bonus"
 * rewarded ad. adTimer polls for that ad while a loading view is visible, and playRewardAnimation
 * flies coin images to the diamond counter while isRewardAnimating blocks touches.
 * saveDailyQuestProgress stores progress and adds totalReward diamonds once per instance, and
 * onDestroy also calls it.
 */
package com.norsalix.art.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.ActivityButtonClickListener
import com.ixvonix.lib.ActivityObserver
import com.ixvonix.lib.AdPlacements
import com.ixvonix.lib.AdTracker
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.BundleUtils
import com.ixvonix.lib.ButtonBounceListener
import com.ixvonix.lib.ButtonBounceUpdateListener
import com.ixvonix.lib.CoinFlyListener
import com.ixvonix.lib.CoinFlyUpdateListener
import com.ixvonix.lib.DelayedRunnable
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DiamondViewModelFactory
import com.ixvonix.lib.DisplayUtils
import com.ixvonix.lib.IconLoadRunnable
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.RewardCountDownTimer
import com.ixvonix.lib.RewardExperiment
import com.ixvonix.lib.RewardedAdPresenter
import com.ixvonix.lib.RewardedAdState
import com.ixvonix.lib.ToastUtils
import com.norsalix.art.ad.AdManager
import com.norsalix.art.view.DailyRewardsItemView
import com.norsalix.art.view.LoadingView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger

class CoinBonusActivity : BaseActivity() {

    /**
     * These values live in the companion, so they outlast the activity. Each onCreate overwrites
     * them, and until then any reader sees the previous screen's values.
     */
    companion object {
        var diamondCount = 0
        var finishedImagePath: String? = null
        var taskId: String? = null
        var level = 0
        var finishCount = 0
        var rewardCount = 0
        var totalReward = 0
        var jigsawPieces = 0
        var bonusPieces = 0
        var jigsawRotate = false
        val adLocations = AdPlacements.forLocation("ad_location_coin_bonus")

        /**
         * Takes the activity as a parameter because the companion has no instance of its own;
         * adTimer calls it from both its tick and finish paths.
         */
        fun hideLoadingAd(activity: CoinBonusActivity) {
            activity.loadingAdView.visibility = View.GONE
        }
    }


    lateinit var itemPieces: DailyRewardsItemView
    lateinit var itemFinish: DailyRewardsItemView
    lateinit var itemNumbers: DailyRewardsItemView
    lateinit var tvRewardText: AppCompatTextView
    lateinit var tvDoubleRewardText: AppCompatTextView
    lateinit var clDoubleRewardBtn: ConstraintLayout
    lateinit var clDoubleRewardAmount: ConstraintLayout
    lateinit var clClaimBtn: ConstraintLayout

    lateinit var btnAnimator: ValueAnimator
    lateinit var tvCoinRewardNotifyView: AppCompatImageView
    lateinit var tvTotalCoinCount: AppCompatTextView

    lateinit var group: Group
    lateinit var loadingAdView: LoadingView
    lateinit var diamondViewModel: DiamondViewModel

    var clDiamondAddContainer: ConstraintLayout? = null
    var tvDiamondCount: AppCompatTextView? = null

    /**
     * While true, dispatchTouchEvent drops every touch. playRewardAnimation sets it before any
     * coin starts moving.
     */
    var isRewardAnimating = false

    /**
     * Kept in step with onResume and onPause so adTimer can stop polling once the screen is no
     * longer in the foreground.
     */
    private var isResumed = false
    var isClaimPending = false

    var rewardTimer: RewardCountDownTimer? = null

    // Polls for the rewarded ad while the loading view is shown.
    val adTimer: CountDownTimer =
        object : CountDownTimer(7000L, 700L) {
            // 7000 ms with 700 ms ticks gives roughly ten checks. Each tick either stops because
            // the screen is paused, or shows the ad and stops early as soon as it is ready;
            // otherwise polling continues.
            override fun onTick(millisUntilFinished: Long) {
                if (!isResumed) {
                    hideLoadingAd(this@CoinBonusActivity)
                    cancel()
                    return
                }
                if (RewardedAdState.isReady("coin_bonus")) {
                    RewardedAdPresenter.show("coin_bonus", true, 4)
                    AdTracker.record("ad_coin_bonus")
                    Analytics.logEvent("RewardVideo_CoinBonus_show")
                    hideLoadingAd(this@CoinBonusActivity)
                    cancel()
                }
            }

            // This is the last check. If the ad is still not ready, a failure toast is shown and
            // an error event is logged. Both branches end by hiding the loader and cancelling the
            // timer.
            override fun onFinish() {
                if (!isResumed) {
                    hideLoadingAd(this@CoinBonusActivity)
                    cancel()
                    return
                }
                if (RewardedAdState.isReady("coin_bonus")) {
                    RewardedAdPresenter.show("coin_bonus", true, 4)
                    AdTracker.record("ad_coin_bonus")
                    Analytics.logEvent("RewardVideo_CoinBonus_show")
                } else {
                    ToastUtils.makeText(this@CoinBonusActivity, R.string.toast_message_reward_fail, Toast.LENGTH_SHORT).show()
                    Analytics.logEventWithParams(BundleUtils.create("type", "Ad is not ready"), "ErrorMessage_onCreate")
                }
                hideLoadingAd(this@CoinBonusActivity)
                cancel()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        // Missing int extras default to 0. A level of 0 later hides the finish row, and a
        // rewardCount of 0 gives the pieces row no coins.
        finishedImagePath = intent.getStringExtra("finishedImagePath")
        CoinBonusActivity.taskId = intent.getStringExtra("taskId")
        diamondCount = intent.getIntExtra("diamondCount", 0)
        level = intent.getIntExtra("KEY_LEVEL", 0)
        finishCount = intent.getIntExtra("KEY_FINISH_COUNT", 0)
        rewardCount = intent.getIntExtra("rewardCount", 0)
        jigsawPieces = intent.getIntExtra("jigsawPieces", 0)
        jigsawRotate = intent.getBooleanExtra("jigsawRotate", false)
        // Adds the remainder saved by an earlier saveDailyQuestProgress to this picture's pieces.
        // For example, 30 pieces plus a stored 35 gives 65.
        bonusPieces = jigsawPieces + PreferenceUtils.getPreferences().getInt("prefDailyQuestLevelBonusRewardPieces", 0)
        setContentView(R.layout.activity_coin_bonus)
        val clContainer: ConstraintLayout = findViewById(R.id.cl_container)
        itemPieces = findViewById(R.id.item_reward_pieces)
        itemFinish = findViewById(R.id.item_reward_finish)
        itemNumbers = findViewById(R.id.item_reward_numbers)
        tvRewardText = findViewById(R.id.tv_reward_text)
        tvDoubleRewardText = findViewById(R.id.tv_double_reward_amount_text)
        clDoubleRewardBtn = findViewById(R.id.cl_double_reward)
        clDoubleRewardAmount = findViewById(R.id.cl_double_reward_amount)
        clClaimBtn = findViewById(R.id.cl_claim)
        val light: ImageView = findViewById(com.alex.max.R.id.light)
        val rewardAnimation: RelativeLayout = findViewById(R.id.reward_animation)
        tvCoinRewardNotifyView = findViewById(R.id.tv_reward_coin_count)
        tvTotalCoinCount = findViewById(R.id.tv_reward_total_coin_count)
        group = findViewById(R.id.group)
        loadingAdView = findViewById(R.id.loading_ad)
        clDiamondAddContainer = findViewById(R.id.cl_diamond_add_container)
        clDiamondAddContainer?.let {
            if (!AppConfig.diamondEnabled) {
                it.visibility = View.GONE
            }
            it.setOnClickListener(ActivityButtonClickListener(this, 9))
        }
        tvDiamondCount = findViewById(R.id.tv_diamond_count)

        itemPieces.apply {
            // The rotate label is inserted into the pieces description only for rotating jigsaws;
            // otherwise an empty string fills that slot.
            if (jigsawRotate) {
                val rotate: String = itemPieces.resources.getString(R.string.daily_rewards_item_rotate)
                val descriptionTextValue: String = itemPieces.resources.getString(R.string.daily_rewards_item_pieces, jigsawPieces, rotate)
                setDescriptionText(Html.fromHtml(descriptionTextValue))
            } else {
                val descriptionTextValue: String = itemPieces.resources.getString(R.string.daily_rewards_item_pieces, jigsawPieces, "")
                setDescriptionText(Html.fromHtml(descriptionTextValue))
            }
            setCoinsAmount(rewardCount)
            // With encryptedPack the icon is loaded by a runnable posted to the icon view;
            // otherwise it is set directly from finishedImagePath.
            if (AppConfig.encryptedPack) {
                val imageId = CoinBonusActivity.taskId
                iconView.post(IconLoadRunnable(13, imageId, this@CoinBonusActivity, itemPieces))
            } else {
                setIcon(finishedImagePath)
            }
        }
        itemFinish.apply {
            // The coin amount is set to zero before the row is hidden, so this row adds nothing
            // when summed below.
            if (level <= 0) {
                setCoinsAmount(0)
                visibility = View.GONE
            } else {
                updateProgress(finishCount, level, true)
                val descriptionTextValue: String =
                    itemFinish.resources.getString(R.string.daily_rewards_item_finish, finishCount)
                setDescriptionText(Html.fromHtml(descriptionTextValue))
                // Coins are set only once finishCount reaches level, and the amount depends on the
                // experiment group. Low gives 1. Medium gives 2 at level 10, else 1. High gives 2
                // at level 1, 5 at levels 3 or 5, 10 at levels 7 or 10, and 0 otherwise. No group
                // gives 0. Example: high group, level 7, finishCount 8 gives 10 coins.
                if (finishCount >= level) {
                    val finishRewardCount =
                        if (RewardExperiment.isLowRewardGroup()) {
                            1
                        } else if (RewardExperiment.isMediumRewardGroup()) {
                            if (level == 10) {
                                2
                            } else {
                                1
                            }
                        } else if (RewardExperiment.isHighRewardGroup()) {
                            when (level) {
                                1 -> 2
                                3, 5 -> 5
                                7, 10 -> 10
                                else -> 0
                            }
                        } else {
                            0
                        }
                    setCoinsAmount(finishRewardCount)
                }
            }
        }

        itemNumbers.apply {
            // Progress counts toward 50 pieces, and every full 50 is worth 2 coins. For example,
            // 65 pieces gives 65 / 50 = 1, so 2 coins; the leftover 15 is kept by
            // saveDailyQuestProgress.
            updateProgress(bonusPieces, 50, false)
            val descriptionTextValue: String =
                itemNumbers.resources.getString(
                    R.string.daily_rewards_item_numbers,
                    bonusPieces,
                    50
                )
            setDescriptionText(Html.fromHtml(descriptionTextValue))
            setCoinsAmount((bonusPieces / 50) * 2)
        }

        // The displayed total is the sum of the three rows. The doubled value below is only shown
        // in a label; saveDailyQuestProgress adds totalReward itself.
        totalReward =
            itemPieces.getRewardAmount() + itemFinish.getRewardAmount() + itemNumbers.getRewardAmount()
        tvRewardText.text = totalReward.toString()

        val doubleReward = (totalReward * 2)
        tvDoubleRewardText.text =
            getString(R.string.daily_rewards_double_reward_count, doubleReward)

        clDoubleRewardBtn.setOnClickListener(ActivityButtonClickListener(this, 7))
        clClaimBtn.setOnClickListener(ActivityButtonClickListener(this, 10))

        // The bounce moves between the converted y of the amount view and a point 10 dp less than
        // that.
        val dp10 = DisplayUtils.dpToPx(clDoubleRewardAmount.y)
        val dp20 = dp10 - DisplayUtils.dpToPx(10f)
        // Runs 0 to 1 to 0 over 250 ms and repeats 3 times, so four bounces, after a 500 ms delay.
        // onStart starts it and onStop cancels it.
        btnAnimator = ValueAnimator.ofFloat(0f, 1f, 0f)
        btnAnimator.apply {
            addUpdateListener(ButtonBounceUpdateListener(this@CoinBonusActivity, dp10, dp20))
            addListener(ButtonBounceListener(this@CoinBonusActivity))
            duration = 250
            repeatCount = 3
            startDelay = 500
        }

        Analytics.logEventWithParams(
            Bundle().apply {
                putInt("size", jigsawPieces)
                putInt("count", finishCount)
            },
            "TaskFinishedActivity_CoinBonus_onCreate"
        )

        // The observed diamond count is also what saveDailyQuestProgress compares against the
        // count passed in the intent.
        diamondViewModel =
            ViewModelProvider(this, DiamondViewModelFactory(this.application)).get(DiamondViewModel::class.java)
        diamondViewModel.diamondCount.observe(this, ActivityObserver(this, 1))

        // Shows the rewarded ad right away if one is already held; otherwise requests one for the
        // coin bonus placements.
        if (AdManager.hasAd("coin_bonus")) {
            RewardedAdPresenter.showInActivity(this, "coin_bonus", true, 4)
        } else {
            AdManager.loadAd(AdManager, this, "coin_bonus", adLocations)
        }
    }

    /**
     * Runs at most once per instance, and only while the view model's count still equals the count
     * given in the intent. The level is stored only when 1 ≤ level ≤ finishCount. The bonus pieces
     * remainder (65 gives 15) is stored before totalReward diamonds are added.
     */
    fun saveDailyQuestProgress() {
        if (!isDiamondRewarded && diamondCount == diamondViewModel.diamondCount.value) {
            isDiamondRewarded = true
            if (level in 1..finishCount) {
                PreferenceUtils.putInt(level, "prefDailyQuestLevel")
            }
            PreferenceUtils.putInt(bonusPieces % 50, "prefDailyQuestLevelBonusRewardPieces")
            diamondViewModel.addDiamonds(totalReward)
        }
    }

    var isStarted = false
    var isDiamondRewarded = false

    // Flies up to ten coin images from the pressed button to the diamond counter.
    fun playRewardAnimation(isDoubleReward: Boolean) {
        // Disabling the group while coins fly keeps its views from being used mid-animation.
        group.isEnabled = false
        val rewardCount =
            totalReward
        tvCoinRewardNotifyView.visibility = View.INVISIBLE
        isRewardAnimating = true
        // Ten or more reward coins get a longer 1000 ms flight instead of 800 ms.
        val duration: Long = if (rewardCount >= 10) 1000L else 800L
        val root =
            tvCoinRewardNotifyView.parent as ViewGroup

        // Start is the centre of whichever button was pressed, and end is the centre of the
        // diamond container, both in window coordinates.
        val start = IntArray(2)
        val end = IntArray(2)
        if (isDoubleReward) {
            clDoubleRewardBtn.getLocationInWindow(start)
            start[0] += clDoubleRewardBtn.width / 2
            start[1] += clDoubleRewardBtn.height / 2
        } else {
            clClaimBtn.getLocationInWindow(start)
            start[0] += clClaimBtn.width / 2
            start[1] += clClaimBtn.height / 2
        }
        clDiamondAddContainer?.getLocationInWindow(end)
        end[0] += clDiamondAddContainer!!.width / 2
        end[1] += clDiamondAddContainer!!.height / 2

        // A follow-up runnable is posted to run once the flight duration has elapsed.
        Handler().postDelayed(
            DelayedRunnable(this, 23),
            duration
        )

        // At most ten images are drawn. A reward of 4 draws 4, and a reward of 0 runs the loop
        // zero times.
        val totalCoins = (if (rewardCount > 10) 10 else rewardCount)
        for (index in 1..totalCoins) {
            val img = AppCompatImageView(this)
            val current = IntArray(2)
            // Each coin starts with a random horizontal offset in [-15, 15) so the coins do not
            // overlap exactly.
            current[0] = start[0] + kotlin.random.Random.nextInt(-15, 15)
            current[1] = start[1]
            root.addView(img)

            img.setImageDrawable(tvCoinRewardNotifyView.drawable)
            // Each copy takes the template's drawable and layout params and stays invisible until
            // its animator updates it.
            img.layoutParams = tvCoinRewardNotifyView.layoutParams
            img.visibility = View.INVISIBLE

            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(CoinFlyUpdateListener(this, img, current, end))
                addListener(CoinFlyListener(img, img))
                // Coins are staggered by 70 ms each, capped at 700 ms. Each duration is shortened
                // by its delay so every coin lands at the same moment. For example, coin 3 with a
                // 1000 ms flight gets a 210 ms delay and 790 ms duration, ending at 1000.
                val delay = if (70L * index > 700L) 700L else 70L * index
                this.duration = duration - delay
                this.startDelay = delay
                this.start()
            }
        }

        // A second runnable is posted 1500 ms after the animation starts, later than either flight
        // duration.
        Handler().postDelayed(
            DelayedRunnable(this, 6),
            1500
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saving here means leaving the screen still grants the reward, subject to the once-only
        // guard in saveDailyQuestProgress. Both timers are then cancelled so none of their
        // callbacks run on a destroyed screen.
        saveDailyQuestProgress()
        adTimer.cancel()
        rewardTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onStart() {
        super.onStart()
        // isStarted tracks visibility, and the bounce only runs while the screen is started.
        isStarted = true
        btnAnimator.start()
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
        btnAnimator.cancel()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Logger.d("Bolts|SafeDK: Execution> Lcom/norsalix/art/activity/CoinBonusActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z")
        DetectTouchUtils.activityOnTouch("bolts", ev)
        // During the coin animation, events are reported as not handled and never reach the views.
        if (isRewardAnimating) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }
}
