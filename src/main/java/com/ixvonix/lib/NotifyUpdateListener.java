package com.ixvonix.lib;

import android.animation.ValueAnimator;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * Moves a screen's reward notice with an animator's value (0 to 1), one kind per screen. Kind 1
 * (playing-time reward screen): the "+n" text rises by 60dp and fades out.
 */
public final class NotifyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Object owner;
    private final int kind;

    public NotifyUpdateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 1) {
            float value = (Float) animation.getAnimatedValue();
            PlayingTimeTaskFinishActivity activity = (PlayingTimeTaskFinishActivity) owner;
            activity.tvDiamondRewardNotify.setTranslationY(-DisplayUtils.dpToPx(60.0F) * value);
            activity.tvDiamondRewardNotify.setAlpha(1.0F - value);
        }
    }
}
