/*
 * Hides the journey list's reward notice by setting it to GONE when the notify animation ends, and
 * throws an uninitialized-property error if the fragment's view was never bound.
 */
package com.norsalix.art.activity.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ixvonix.lib.KotlinIntrinsics;

import org.jetbrains.annotations.NotNull;

public final class RewardHideListener extends AnimatorListenerAdapter {
    public final JourneyTaskListFragment fragment;

    public RewardHideListener(JourneyTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        KotlinIntrinsics.checkNotNullParameter(animator, "animation");
        View rewardNotifyView = fragment.rewardNotifyView;
        if (rewardNotifyView != null) {
            // 8 is View.GONE, so the notice also stops taking up layout space, unlike a plain fade
            // to zero alpha.
            rewardNotifyView.setVisibility(8);
        } else {
            KotlinIntrinsics.throwUninitialized("rewardNotifyView");
            throw null;
        }
    }
}
