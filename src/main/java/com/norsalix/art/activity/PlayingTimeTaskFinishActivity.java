/*
 * Shows the result of a playing-time goal: minutes played, the reward amount and the next goal
 * from PlayingTimeTaskConfig, with buttons whose listeners get this activity. onCreate reads the
 * extras, builds the texts and either binds the "playing_time" rewarded ad or asks AdManager to
 * show it. Lifecycle callbacks keep the isStarted and isResumed flags and start or cancel the
 * button pulse. countdownTimer polls for the ad about every 700 ms for up to 7 s and stops early
 * once the activity is not resumed. showRewardNotify swaps the dialog for an animated "+n" label,
 * and addDiamonds credits the reward.
 */
package com.norsalix.art.activity;

import android.animation.ValueAnimator;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.ActivityButtonClickListener;
import com.ixvonix.lib.ActivityScaleUpdateListener;
import com.ixvonix.lib.AdReadyChecker;
import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdPlacements;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BundleUtils;
import com.ixvonix.lib.ButtonAnimatorListener;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.NotifyUpdateListener;
import com.ixvonix.lib.PlayingTimeLevel;
import com.ixvonix.lib.PlayingTimeTaskConfig;
import com.ixvonix.lib.RewardCountDownTimer;
import com.ixvonix.lib.RewardNotifyAnimatorListener;
import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.RewardedAdHelper;
import com.ixvonix.lib.SubscribeClickListener;
import com.ixvonix.lib.ToastUtils;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 玩游戏时长达成页面
 */
public final class PlayingTimeTaskFinishActivity extends BaseActivity {

    /**
     * Ad locations for the playing-time slot, built once per class and passed to AdManager.showAd
     * when no ad is loaded yet.
     */
    @NotNull
    public static final List<AdLocation> adLocations = AdPlacements.forLocation("ad_location_playing_time");

    /**
     * Both come from intent extras and are 0 when the extra is missing.
     */
    public int timeSpent;
    public int rewardAmount;

    public ConstraintLayout clContainer;
    public AppCompatTextView tvFinishDescription;
    public AppCompatTextView tvRewardText;
    public AppCompatTextView tvNextLevel;

    public ConstraintLayout clDoubleReward;
    public AppCompatTextView tvClaimButton;
    public AppCompatImageView ivClose;

    public AppCompatTextView tvDiamondRewardNotify;
    public Group group;

    public LoadingView loadingAdView;

    public ValueAnimator btnAnimator;

    /**
     * Not read or written in this class.
     */
    public boolean rewardClaimed;

    public boolean isStarted;
    /**
     * False between onPause and onResume; the countdown reads it to stop polling once the screen
     * is left.
     */
    public boolean isResumed;

    public DiamondViewModel diamondViewModel;

    @Nullable
    public RewardCountDownTimer timer;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(2053);
        timeSpent = getIntent().getIntExtra("extra_time", 0);
        rewardAmount = getIntent().getIntExtra("extra_reward", 0);
        setContentView(R.layout.activity_playing_time_task_finish);

        clContainer = findViewById(R.id.cl_container);
        tvFinishDescription = findViewById(R.id.tv_finish_description);
        tvRewardText = findViewById(R.id.tv_reward_text);
        tvNextLevel = findViewById(R.id.tv_finish_next_level);

        clDoubleReward = findViewById(R.id.cl_double_reward);
        tvClaimButton = findViewById(R.id.tv_claim);
        AppCompatImageView ivBtnIcon = findViewById(R.id.iv_btn_icon);
        AppCompatTextView tvBtnText = findViewById(R.id.tv_btn_text);
        ivClose = findViewById(R.id.iv_close);

        tvDiamondRewardNotify = findViewById(R.id.tv_reward_diamond_count);
        group = findViewById(R.id.group);

        loadingAdView = findViewById(R.id.loading_ad);

        tvFinishDescription.setText(getString(R.string.playing_time_task_finish_title, timeSpent));
        PlayingTimeLevel nextGoal = null;
        // Picks the first level in list order whose time is strictly above timeSpent: with levels
        // 10, 30, 60 and timeSpent 30 it picks 60.
        for (PlayingTimeLevel goal : PlayingTimeTaskConfig.levels) {
            if (goal.time > timeSpent) {
                nextGoal = goal;
                break;
            }
        }
        if (nextGoal != null) {
            tvNextLevel.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(getString(R.string.achievement_next_level));
            builder.append(" : ");
            // The next-goal string is parsed as HTML, so its markup becomes styling after the
            // "next level : " prefix.
            builder.append(HtmlCompat.fromHtml(getResources().getString(R.string.playing_time_task_finish_next, nextGoal.time), HtmlCompat.FROM_HTML_MODE_LEGACY));
            tvNextLevel.setText(builder);
        } else {
            // INVISIBLE keeps the view's space, so the layout does not shift when no higher level
            // exists.
            tvNextLevel.setVisibility(View.INVISIBLE);
        }

        tvRewardText.setText(getString(R.string.achievement_finish_get_hint_animation, rewardAmount));

        clDoubleReward.setOnClickListener(new ActivityButtonClickListener(this, 14));
        tvClaimButton.setOnClickListener(new ActivityButtonClickListener(this, 9));
        ivClose.setOnClickListener(new SubscribeClickListener(this, 16));

        // Scales 1 to 1.1 and back over 400 ms; one repeat plays it twice, 800 ms in all, after a
        // 500 ms delay.
        btnAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        btnAnimator.addUpdateListener(new ActivityScaleUpdateListener(this, 4));
        btnAnimator.addListener(new ButtonAnimatorListener(this));
        btnAnimator.setDuration(400);
        btnAnimator.setRepeatCount(1);
        btnAnimator.setStartDelay(500);

        Application application = getApplication();

        DiamondViewModelFactory factory = new DiamondViewModelFactory(application);
        diamondViewModel = new ViewModelProvider(this, factory).get(DiamondViewModel.class);

        AdManager adManager = AdManager.INSTANCE;
        // A loaded ad is bound to this activity at once; otherwise AdManager is asked to show it
        // with the playing-time locations.
        if (AdManager.isLoaded("playing_time")) {
            RewardedAdHelper.bind(this, "playing_time", true, 4);
        } else {
            AdManager.showAd(adManager, this, "playing_time", adLocations);
        }

        Bundle bundle = new Bundle();
        bundle.putString("count", String.valueOf(timeSpent));
        // Logged as "TimeSpend_CoinBonus_onCreate" with the minutes as the string "count".
        Analytics.Companion.logEvent(bundle, "TimeSpend" + "_" + "CoinBonus" + "_" + "onCreate");
    }

    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        isStarted = true;
        // Restarted on each onStart, so the pulse plays again when the screen becomes visible
        // again.
        btnAnimator.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        isStarted = false;
        btnAnimator.cancel();
    }

    @NotNull
    public final CountDownTimer countdownTimer = new CountDownTimer(7000, 700) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Once the activity leaves the resumed state, the loading view is hidden and polling
            // stops, so no ad is shown over another screen.
            if (!isResumed) {
                hideLoadingAd(PlayingTimeTaskFinishActivity.this);
                cancel();
                return;
            }
            // The first tick that finds the ad ready shows it, hides the loading view and ends the
            // countdown, so onFinish never runs.
            if (AdReadyChecker.isReady("playing_time")) {
                RewardedAdHelper.show("playing_time", true, 4);
                RewardAdManager.onAdShown("ad_hint");
                hideLoadingAd(PlayingTimeTaskFinishActivity.this);
                cancel();
            }
        }

        @Override
        public void onFinish() {
            if (!isResumed) {
                hideLoadingAd(PlayingTimeTaskFinishActivity.this);
                cancel();
                return;
            }
            // One last check at 7 s: a ready ad is shown, otherwise a failure toast appears and an
            // "Ad is not ready" error event is logged.
            if (AdReadyChecker.isReady("playing_time")) {
                RewardedAdHelper.show("playing_time", true, 4);
                RewardAdManager.onAdShown("ad_hint");
            } else {
                ToastUtils.Companion.makeToast(PlayingTimeTaskFinishActivity.this, R.string.toast_message_reward_fail,
                        0)
                        .show();
                Analytics.Companion.logEvent(BundleUtils.bundleOf("type",
                        "Ad is not ready"), "ErrorMessage" + "_" + "onCreate");
            }
            hideLoadingAd(PlayingTimeTaskFinishActivity.this);
            cancel();
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so no tick can reach views after the activity is destroyed.
        countdownTimer.cancel();
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Static so the timer's callbacks can pass the outer activity explicitly.
     */
    public static void hideLoadingAd(PlayingTimeTaskFinishActivity activity) {
        activity.loadingAdView.setVisibility(View.GONE);
    }

    public final void addDiamonds() {
        // Credits exactly rewardAmount, which is 0 when the intent had no reward extra.
        diamondViewModel.addDiamond(rewardAmount);
    }

    @Override
    public final void finish() {
        super.finish();

        // Called after super.finish so the closing transition is replaced with none.
        overridePendingTransition(0, 0);
    }

    public final void showRewardNotify() {
        int rewardAmount = this.rewardAmount;

        // A fully transparent background and the hidden group leave only the "+n" label on screen.
        clContainer.setBackgroundColor(0x00000000);
        group.setVisibility(View.GONE);

        tvDiamondRewardNotify.setVisibility(View.VISIBLE);
        // Scale and translation are reset so a second call starts the label from the same spot the
        // first did.
        tvDiamondRewardNotify.setScaleX(1f);
        tvDiamondRewardNotify.setScaleY(1f);
        tvDiamondRewardNotify.setTranslationX(0f);
        tvDiamondRewardNotify.setTranslationY(0f);
        tvDiamondRewardNotify.setText(getString(R.string.add_n, rewardAmount));

        ValueAnimator notifyAnimator = ValueAnimator.ofFloat(0, 1);
        notifyAnimator.addUpdateListener(new NotifyUpdateListener(this, 1));
        notifyAnimator.addListener(new RewardNotifyAnimatorListener(this));
        notifyAnimator.setDuration(500);
        // The label stays still for 2000 ms, then its listener runs for 500 ms.
        notifyAnimator.setStartDelay(2000);
        notifyAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch goes to DetectTouchUtils before normal dispatch, whose result is returned
        // unchanged.
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }
}
