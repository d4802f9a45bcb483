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
    private static final long ROUND_PAUSE_MILLIS = 500L;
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
        // The next round starts from the message queue, not inside this end: with animations
        // scaled to zero a round ends as it starts, and restarting here would never return.
        activity.getWindow().getDecorView().postDelayed(() -> {
            if (!cancelled && activity.isStarted() && !activity.isDiamondRewarded()) {
                animation.start();
            }
        }, ROUND_PAUSE_MILLIS);
    }
}
