package com.ixvonix.lib;

import android.animation.ValueAnimator;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * Scales a screen's button with an animator's value, one kind per screen. Kind 4 (playing-time
 * reward screen): the double-reward button pulses.
 */
public final class ActivityScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Object owner;
    private final int kind;

    public ActivityScaleUpdateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 4) {
            float scale = (Float) animation.getAnimatedValue();
            PlayingTimeTaskFinishActivity activity = (PlayingTimeTaskFinishActivity) owner;
            activity.clDoubleReward.setScaleX(scale);
            activity.clDoubleReward.setScaleY(scale);
        }
    }
}
