package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.AchievementActivity;

/**
 * Hides the achievements screen's diamond notice once it has played, and puts its alpha back.
 */
public final class DiamondRewardAnimatorListener extends AnimatorListenerAdapter {
    private final AchievementActivity activity;

    public DiamondRewardAnimatorListener(AchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View notice = activity.getTvDiamondRewardNotifyView();
        notice.setVisibility(View.GONE);
        notice.setAlpha(1.0F);
    }
}
