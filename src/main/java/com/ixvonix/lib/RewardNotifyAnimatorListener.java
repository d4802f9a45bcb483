/*
 * The listener is attached to the notice animator and ends the screen when the animation finishes.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * Closes the playing-time reward screen once its reward notice has played out.
 */
public final class RewardNotifyAnimatorListener extends AnimatorListenerAdapter {
    private final PlayingTimeTaskFinishActivity activity;

    public RewardNotifyAnimatorListener(PlayingTimeTaskFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // If the activity is already finishing, for example because the user left first, finish is
        // not requested again.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
