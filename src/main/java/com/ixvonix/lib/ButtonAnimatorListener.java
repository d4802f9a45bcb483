package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * Keeps the playing-time reward screen's double-reward button pulsing: each round of pulses starts
 * again (after its start delay) while the screen is started.
 */
public final class ButtonAnimatorListener extends AnimatorListenerAdapter {
    private final PlayingTimeTaskFinishActivity activity;
    private static final long ROUND_PAUSE_MILLIS = 500L;
    private boolean cancelled;

    public ButtonAnimatorListener(PlayingTimeTaskFinishActivity activity) {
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
            if (!cancelled && activity.isStarted && !activity.rewardClaimed) {
                animation.start();
            }
        }, ROUND_PAUSE_MILLIS);
    }
}
