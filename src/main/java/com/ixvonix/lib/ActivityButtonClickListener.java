/*
 * Routes a reward-screen click by the owner's type first and the kind second, so the same kind
 * number means different actions on different screens. The double-reward paths register a one-off
 * AdListener under a placement name before they show or load the video. That listener pays out on
 * close only if a reward event came first. Before paying, the claims check the screen's
 * rewardClaimed flag or its isRewardAnimating state.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * Click listener of the reward screens' buttons; the screen and the kind pick the action.
 * Playing-time reward screen: kind 9 (claim) adds the reward once and shows it; kind 14 (double
 * reward) plays the "playing_time" video, whose reward doubles the amount before it is claimed.
 * Coin bonus screen: kind 10 (claim) flies the coins; kind 7 (double reward) plays the
 * "coin_bonus" video, whose reward doubles the total before the coins fly. Kinds 9 (coin bonus
 * screen) and 1 (any other screen, e.g. the ranking tab's diamond counter) open the store.
 */
public final class ActivityButtonClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public ActivityButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The type checks come before kind, so kind 9 claims on the playing-time screen but opens
        // the store on the coin bonus screen; kind 1 does nothing on those two screens.
        if (owner instanceof PlayingTimeTaskFinishActivity) {
            onPlayingTimeClick((PlayingTimeTaskFinishActivity) owner);
        } else if (owner instanceof CoinBonusActivity) {
            onCoinBonusClick((CoinBonusActivity) owner);
        } else if (kind == 1 && owner instanceof Activity) {
            openStore((Activity) owner);
        }
    }

    private void onPlayingTimeClick(PlayingTimeTaskFinishActivity activity) {
        // Once the reward is claimed, every button on this screen does nothing, the double-reward
        // one included.
        if (activity.rewardClaimed) {
            return;
        }
        switch (kind) {
            case 9:
                claim(activity);
                break;
            case 14:
                // onRewarded only sets a flag; closing the ad without earning it leaves the amount
                // and the claim untouched.
                RewardAdManager.setListener(new AdListener() {
                    private boolean rewarded;

                    @Override
                    public void onRewarded(int code, String message) {
                        rewarded = true;
                    }

                    @Override
                    public void onClosed() {
                        if (rewarded && !activity.rewardClaimed) {
                            // Doubled before claim, so the claim sees the doubled amount, e.g. 50
                            // becomes 100; the rewardClaimed check skips the double if a manual
                            // claim came first.
                            activity.rewardAmount *= 2;
                            claim(activity);
                        }
                    }
                }, "playing_time");
                if (RewardAdManager.isReady("playing_time")) {
                    RewardAdManager.show("playing_time");
                } else {
                    // The ad is not ready: a load starts, and the loading overlay and countdown
                    // show, while the listener is already registered under the same placement.
                    RewardAdManager.load(activity, "playing_time");
                    activity.loadingAdView.setVisibility(View.VISIBLE);
                    activity.countdownTimer.start();
                }
                break;
            default:
                break;
        }
    }

    private static void claim(PlayingTimeTaskFinishActivity activity) {
        // Set first, so any later click or ad close sees the reward as already claimed.
        activity.rewardClaimed = true;
        activity.btnAnimator.cancel();
        activity.addDiamonds();
        activity.showRewardNotify();
    }

    private void onCoinBonusClick(CoinBonusActivity activity) {
        switch (kind) {
            case 9:
                openStore(activity);
                break;
            case 10:
                // A tap while the coins are flying is ignored.
                if (!activity.isRewardAnimating()) {
                    activity.playRewardAnimation(false);
                }
                break;
            case 7:
                RewardAdManager.setListener(new AdListener() {
                    private boolean rewarded;

                    @Override
                    public void onRewarded(int code, String message) {
                        rewarded = true;
                    }

                    @Override
                    public void onClosed() {
                        if (rewarded && !activity.isRewardAnimating()) {
                            // Doubles the shared total before the animation starts, e.g. 30
                            // becomes 60; if an animation is already running, the double is
                            // skipped.
                            CoinBonusActivity.Companion.setTotalReward(CoinBonusActivity.Companion.getTotalReward() * 2);
                            activity.playRewardAnimation(true);
                        }
                    }
                }, "coin_bonus");
                if (RewardAdManager.isReady("coin_bonus")) {
                    RewardAdManager.show("coin_bonus");
                } else {
                    RewardAdManager.load(activity, "coin_bonus");
                    activity.loadingAdView.setVisibility(View.VISIBLE);
                    activity.getAdTimer().start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reached by kind 9 on the coin bonus screen and by kind 1 on any other activity.
     */
    private static void openStore(Activity activity) {
        activity.startActivity(BasePromotionActivity.PromotionIntents.createStoreIntent(activity, true));
    }
}
