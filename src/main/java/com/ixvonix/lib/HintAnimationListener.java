/*
 * Waits for a view animation to end, then stops the hint image's frame animation and hides the
 * hint overlay. The start and repeat callbacks do nothing.
 */
package com.ixvonix.lib;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.norsalix.art.activity.AchievementActivity;

/**
 * Ends the achievements screen's hint reward animation: the frames stop and the hint overlay hides.
 */
public final class HintAnimationListener implements Animation.AnimationListener {
    private final AchievementActivity activity;

    public HintAnimationListener(AchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Drawable drawable = activity.getHintImage().getDrawable();
        // This check is false for null and for any drawable without frames, and in those cases
        // nothing is stopped.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        // The overlay is hidden whatever the drawable turned out to be.
        activity.getHintAnimation().setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
