package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.activity.CoinBonusActivity;

/**
 * Keeps the coin bonus screen's double-reward amount bouncing: each round starts again (after its
 * start delay) while the screen is started and the reward is not yet taken.
 */
public final class ButtonBounceListener extends AnimatorListenerAdapter {
    private final CoinBonusActivity activity;
    private boolean cancelled;

    public ButtonBounceListener(CoinBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled && activity.isStarted() && !activity.isDiamondRewarded()) {
            animation.start();
        }
    }
}
