package com.norsalix.art.activity;

import android.view.View;

import com.ixvonix.lib.AdController;
import com.ixvonix.lib.AdListenerWrapper;
import com.ixvonix.lib.CallbackAdapter;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.StringRes;
import com.ixvonix.lib.ToastMaker;

/**
 * A store screen that also gives hints for a rewarded ad. While the ad loads the loading view
 * covers the screen; a reward marks {@link #rewardPending}, and when the ad closes the screen
 * either returns the result to its caller (intent extra immediate_result) or shows it.
 */
public abstract class HintsStoreBaseActivity extends BasePromotionActivity {
    /** Whether the promotion target opens the store form of the promotion. */
    public static boolean useStorePromotion;
    /** Whether the discounted plans are on sale. */
    public static boolean discountEnabled;

    public boolean rewardPending;
    public HintRewardViewModel hintRewardViewModel;
    public View loadView;

    /** Loads the hint ad of controller and shows it once loaded (see CallbackAdapter kind 7). */
    public void watchHintAd(AdController controller) {
        if (loadView != null) {
            loadView.setVisibility(View.VISIBLE);
        }
        controller.load(this, new CallbackAdapter(controller, this, new AdListenerWrapper(12, this, null)));
    }

    /** The ad is over: the loading view goes. */
    public void refreshState() {
        if (loadView != null) {
            loadView.setVisibility(View.GONE);
        }
    }

    /** Shows the reward the ad earned. */
    public void showResult(Object result) {
        showRewardNotify(1);
    }

    /** No ad could load: the loading view goes and the user is told. */
    public void onAdLoadFailed() {
        refreshState();
        ToastMaker.makeText(this, StringRes.toast_message_reward_fail, 0).show();
    }

    @Override
    public void startLoading() {
        if (loadView != null) {
            loadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadView() {
        refreshState();
    }
}
