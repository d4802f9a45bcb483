/*
 * Shows the achievement list in a single-column RecyclerView and turns adapter clicks into
 * navigation or rewards. The adapter's listener closes the screen, opens the promotion store
 * dialog, opens AchievementFinishActivity for an achieved level or a progress dialog otherwise,
 * and pays collected rewards as ad tickets, diamonds or hints through the matching ViewModel. The
 * companion functions play the hint or diamond animation after a payout and read views bound in
 * onCreate, so they can only run after onCreate has set those lateinit fields. ViewModel state
 * reaches the screen through observers built with this activity, and onStart can ask the shared
 * AchievementManager to refresh.
 */
package com.norsalix.art.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.AchievementHolder
import com.ixvonix.lib.AchievementManager
import com.ixvonix.lib.AchievementListObserver
import com.ixvonix.lib.AchievementListViewModel
import com.ixvonix.lib.AchievementListViewModelFactory
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.DiamondCountObserver
import com.ixvonix.lib.DiamondRewardAnimatorListener
import com.ixvonix.lib.DiamondRewardUpdateListener
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DiamondViewModelFactory
import kotlin.jvm.internal.Ref.FloatRef as FloatVector
import com.ixvonix.lib.HintAnimationListener
import com.ixvonix.lib.HintCountObserver
import com.ixvonix.lib.HintRewardViewModel
import com.ixvonix.lib.HintRewardViewModelFactory
import com.ixvonix.lib.LogUtils
import com.ixvonix.lib.PurchaseStatusObserver
import com.ixvonix.lib.SubscriptionStatusObserver
import com.norsalix.art.activity.fragment.AchievementProgressDialogFragment
import com.norsalix.art.activity.fragment.PromotionStoreDialog
import com.norsalix.art.model.Achievement
import com.norsalix.art.view.AchievementAdapter
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger

class AchievementActivity : BaseActivity() {

    lateinit var containerLayout : ConstraintLayout
    lateinit var rvAchievementList: RecyclerView
    lateinit var achievementAdapter: AchievementAdapter
    lateinit var achievementListViewModel: AchievementListViewModel
    lateinit var hintRewardViewModel: HintRewardViewModel
    lateinit var diamondViewModel: DiamondViewModel
    lateinit var adTicketViewModel: AdTicketViewModel
    /**
     * When true, updateAdapterHints shows Integer.MAX_VALUE hints, and hint-type rewards are paid
     * as diamonds instead of hints.
     */
    var hasUnlimitedHints : Boolean = false
    /**
     * Also switches hint-type rewards to diamonds, even when hasUnlimitedHints is false.
     */
    var useDiamondRewards : Boolean = false
    /**
     * Read only in onStart; false by default, so no refresh happens unless it is set to true.
     */
    var shouldRefreshOnStart: Boolean = false
    /**
     * Count pushed to the adapter by updateAdapterHints whenever hasUnlimitedHints is false.
     */
    var defaultHintCount: Int = 0
    lateinit var emptyView: View
    lateinit var hintImage: ImageView
    lateinit var hintAnimation: RelativeLayout
    lateinit var tvHintCount: AppCompatTextView
    lateinit var tvDiamondRewardNotifyView: AppCompatTextView
    lateinit var mBillingViewModel: BillingViewModel

    companion object {
        /**
         * The image resource is set before its drawable is read, and the cast requires that
         * resource to be an AnimationDrawable, or it throws ClassCastException. The overlay is
         * made visible before the scale animation starts, and HintAnimationListener receives the
         * activity so it can act on the overlay when the animation ends.
         */
        fun showHintAnimation(activity: AchievementActivity, n: Int) {
            activity.tvHintCount.text = activity.getString(R.string.achievement_task_list_get_hint_animation, n)
            activity.hintImage.setImageResource(R.drawable.hint_animation_change_image)
            (activity.hintImage.drawable as AnimationDrawable).start()
            activity.hintAnimation.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(
                activity, R.anim.hint_animation_scale
            )
            animation.setAnimationListener(HintAnimationListener(activity))
            activity.hintAnimation.startAnimation(animation)
        }

        /**
         * The view's scale and translation are reset to 1 and 0 first, so a second reward does not
         * start from where the previous animation left it. The text shows at once, while the
         * animator waits 2000 ms and then runs 500 ms, so a reward ends about 2.5 s after the
         * call.
         */
        fun showDiamondReward(activity: AchievementActivity, n: Int) {
            activity.tvDiamondRewardNotifyView.visibility = View.VISIBLE
            activity.tvDiamondRewardNotifyView.scaleX = 1f
            activity.tvDiamondRewardNotifyView.scaleY = 1f
            activity.tvDiamondRewardNotifyView.translationX = 0f
            activity.tvDiamondRewardNotifyView.translationY = 0f
            activity.tvDiamondRewardNotifyView.text = activity.getString(R.string.add_n, n)
            // Each FloatRef is a mutable float that starts at 0f; the update listener gets the
            // same four objects on every frame, so values it stores in them carry over from one
            // frame to the next.
            val vector = FloatVector()
            val scale = FloatVector()
            val translation = FloatVector()
            val translationEnd = FloatVector()
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener(DiamondRewardUpdateListener(vector, scale, activity, translation, translationEnd))
            animator.addListener(DiamondRewardAnimatorListener(activity))
            animator.duration = 500
            animator.startDelay = 2000
            animator.start()
        }
    }

    /**
     * Only item 0 is rebound, so any other row showing the hint count keeps its old value until it
     * is bound again.
     */
    fun updateAdapterHints() {
        if (this.hasUnlimitedHints) {
            this.achievementAdapter.hintCount = Integer.MAX_VALUE
            this.achievementAdapter.notifyItemChanged(0)
        } else {
            this.achievementAdapter.hintCount = this.defaultHintCount
            this.achievementAdapter.notifyItemChanged(0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_achievement)
        containerLayout = findViewById(R.id.cl_container)
        rvAchievementList = findViewById(R.id.achievement_list)
        achievementAdapter = AchievementAdapter(this)
        achievementAdapter.listener = object : AchievementAdapter.Listener {
            override fun onCloseClicked() {
                finish()
            }

            override fun onStoreClicked() {
                if (PromotionStoreDialog.canShow(this@AchievementActivity)) {
                    val fragmentManager = this@AchievementActivity.supportFragmentManager
                    PromotionStoreDialog.newInstance("achievement").show(fragmentManager, "promotion_store_dialog")
                }
            }

            override fun onAchievementClicked(achievement: Achievement) {
                // An achieved level opens AchievementFinishActivity only when isEnabled allows its
                // id; otherwise the click does nothing.
                if (achievement.isCurrentLevelAchieved) {
                    if (AchievementFinishActivity.Companion.isEnabled(achievement.achievementId)) {
                        startActivityWithAdCheck(
                            this@AchievementActivity,
                            AchievementFinishActivity.Companion.newIntent(
                                achievement.achievementId, this@AchievementActivity
                            )
                        )
                    }
                } else {
                    // An unfinished level gets a progress dialog that cannot be dismissed by back
                    // or outside touch, and it reads the id from its arguments under
                    // "achievement_id".
                    val fragmentManager: FragmentManager = this@AchievementActivity.supportFragmentManager
                    val id = achievement.achievementId
                    val achievementProgressDialogFragment = AchievementProgressDialogFragment()
                    achievementProgressDialogFragment.isCancelable = false
                    val bundle = Bundle()
                    bundle.putInt("achievement_id", id)
                    achievementProgressDialogFragment.setArguments(bundle)
                    achievementProgressDialogFragment.show(fragmentManager, "achievement_unfinished")
                }
            }

            override fun onGetHintsClicked(achievement: Achievement) {
                LogUtils.debug("AchievementActivity", "onGetHintsClicked")
                // The returned amount is paid in one unit chosen by the achievement: for example 3
                // becomes 3 tickets for type 2, 3 diamonds for type 1, and for other types 30
                // diamonds when hints are unlimited or diamond rewards are on, else 3 hints.
                val hintAvailable = achievement.notifyCollectLevel(this@AchievementActivity)
                if (achievement.targetRewardType == 2) {
                    adTicketViewModel.addTickets(hintAvailable)
                } else if (achievement.targetRewardType == 1) {
                    diamondViewModel.addDiamonds(hintAvailable)
                    showDiamondReward(this@AchievementActivity, hintAvailable)
                } else {
                    if (this@AchievementActivity.hasUnlimitedHints || this@AchievementActivity.useDiamondRewards) {
                        val diamonds = hintAvailable * 10
                        this@AchievementActivity.diamondViewModel.addDiamonds(diamonds)
                        showDiamondReward(this@AchievementActivity, diamonds)
                    } else {
                        this@AchievementActivity.hintRewardViewModel.addHints(hintAvailable)
                        showHintAnimation(this@AchievementActivity, hintAvailable)
                    }

                }
                // The "type" key carries the amount paid, not the reward type. onCollectAllClicked
                // logs no event.
                val hintBundle = Bundle()
                hintBundle.putString("type", hintAvailable.toString())
                hintBundle.putString("badge", achievement.achievementId.toString())
                Analytics.logEvent(hintBundle, "Honor_GetHints_onClick")
            }

            // Same payout rules as onGetHintsClicked, but the amount comes from
            // notifyCollectAllLevel.
            override fun onCollectAllClicked(achievement: Achievement) {
                // Type 2 pays ad tickets, type 1 pays diamonds; every other type takes the hint
                // path, converted at 10 diamonds per hint when hints are unlimited or diamond
                // rewards are on.
                val hintAvailable = achievement.notifyCollectAllLevel(this@AchievementActivity)
                if (achievement.targetRewardType == 2) {
                    adTicketViewModel.addTickets(hintAvailable)
                } else if (achievement.targetRewardType == 1) {
                    diamondViewModel.addDiamonds(hintAvailable)
                    showDiamondReward(this@AchievementActivity, hintAvailable)
                } else {
                    if (this@AchievementActivity.hasUnlimitedHints || this@AchievementActivity.useDiamondRewards) {
                        val diamonds = hintAvailable * 10
                        this@AchievementActivity.diamondViewModel.addDiamonds(diamonds)
                        showDiamondReward(this@AchievementActivity, diamonds)
                    } else {
                        this@AchievementActivity.hintRewardViewModel.addHints(hintAvailable)
                        showHintAnimation(this@AchievementActivity, hintAvailable)
                    }
                }
            }

            // Starts the activity after reporting the intent to the ad brand-safety tracker
            fun startActivityWithAdCheck(context: Context, intent: Intent?) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
                // A null intent returns after the log line, with nothing reported and nothing
                // started.
                if (intent == null) {
                    return
                }
                BrandSafetyUtils.detectAdClick(intent, "bolts")
                context.startActivity(intent)
            }
        }
        // The adapter, with its listener already set, is attached before the layout manager; a
        // GridLayoutManager with span count 1 behaves as a vertical list, since orientation 1 is
        // LinearLayoutManager.VERTICAL.
        rvAchievementList.setAdapter(achievementAdapter)
        val linearLayoutManager: LinearLayoutManager = GridLayoutManager(this, 1)
        linearLayoutManager.setOrientation(1)
        rvAchievementList.layoutManager = linearLayoutManager
        emptyView = findViewById(R.id.empty)
        hintImage = findViewById(com.alex.max.R.id.light)
        hintAnimation = findViewById(R.id.hint_animation)
        tvHintCount = findViewById(R.id.tv_hint_count)
        tvDiamondRewardNotifyView = findViewById(R.id.tv_reward_diamond_count)
        val application1 = getApplication()
        val achievementListViewModelFactory =
            AchievementListViewModelFactory(application1)
        val viewModelStore1 = viewModelStore
        // The provider is keyed on this activity's ViewModelStore, so a recreated activity gets
        // the same instance back and the factory is used only when none exists yet.
        this.achievementListViewModel = ViewModelProvider(
            viewModelStore1,
            achievementListViewModelFactory
        )[AchievementListViewModel::class.java]
        // The observer is attached to the object held as the current value of achievements, which
        // is itself observable, and not to achievements directly.
        achievementListViewModel.achievements.value.observe(this, AchievementListObserver(this, 0))
        val application3 = getApplication()
        val hintRewardViewModelFactory =
            HintRewardViewModelFactory(application3)
        val viewModelStore2 = viewModelStore
        this.hintRewardViewModel = ViewModelProvider(
            viewModelStore2,
            hintRewardViewModelFactory
        )[HintRewardViewModel::class.java]
        hintRewardViewModel.hintCount.observe(this, HintCountObserver(this, 0))
        val application4 = getApplication()
        val factory = DiamondViewModelFactory(application4)
        // Passing the activity uses the same ViewModelStore as the providers above.
        val provider =
            ViewModelProvider(this, factory)
        this.diamondViewModel = provider[DiamondViewModel::class.java]
        diamondViewModel.diamondCount.observe(this, DiamondCountObserver(this, 0))
        val application5 = getApplication()
        val factory1 = AdTicketViewModelFactory(application5)
        val provider1 =
            ViewModelProvider(this, factory1)
        this.adTicketViewModel = provider1[AdTicketViewModel::class.java]
        // The empty observer keeps ticketCount active while the activity is started, without
        // updating any view.
        adTicketViewModel.ticketCount.observe(this, Observer { })
        // No factory is given, so the activity's default ViewModel factory builds
        // BillingViewModel.
        val viewModelProvider2 = ViewModelProvider(this)
        mBillingViewModel = viewModelProvider2[BillingViewModel::class.java]
        mBillingViewModel.subscriptionStatus.observe(this, SubscriptionStatusObserver(this, 0))

        mBillingViewModel.purchaseStatus.observe(this, PurchaseStatusObserver(this, 0))
    }

    /**
     * Runs each time the activity becomes visible again, such as on return from
     * AchievementFinishActivity. The cast requires AchievementHolder.instance to hold an
     * AchievementManager; any other value throws.
     */
    override fun onStart() {
        super.onStart()
        if (shouldRefreshOnStart) {
            (AchievementHolder.instance.value as AchievementManager).refresh()
        }
    }

    /**
     * Every touch is passed to DetectTouchUtils before normal dispatch, and the result of normal
     * dispatch is returned unchanged.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", motionEvent)
        return super.dispatchTouchEvent(motionEvent)
    }
}
