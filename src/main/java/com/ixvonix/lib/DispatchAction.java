/*
 * Hides the journey task list's reward badge when its animation ends, so the badge does not stay
 * on screen after it has played.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.fragment.JourneyTaskListFragment;
import com.norsalix.art.view.RewardNotifyView;

/**
 * End of the journey task list's reward badge animation (kind 13): the badge is hidden again.
 */
public final class DispatchAction extends AnimatorListenerAdapter {
    public final int kind;
    public final JourneyTaskListFragment fragment;

    public DispatchAction(JourneyTaskListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RewardNotifyView badge = fragment.rewardNotifyView;
        // Only kind 13 acts, and a null badge field leaves nothing to hide.
        if (kind == 13 && badge != null) {
            badge.setVisibility(View.GONE);
        }
    }
}
