package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;

/**
 * Steps of the constellations reward card animation, by kind: 1 the card back has popped in (the
 * masks behind it stay), 0 the front is revealed (its buttons take taps from then on).
 */
public final class RewardAnimationListener extends AnimatorListenerAdapter {
    public final ConstellationsRewardTaskAnimationView view;
    public final int kind;

    public RewardAnimationListener(ConstellationsRewardTaskAnimationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 0) {
            view.cancelButton.setEnabled(false);
            view.colorButton.setEnabled(false);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            view.cancelButton.setEnabled(true);
            view.colorButton.setEnabled(true);
        } else {
            view.constellationLayout.setAlpha(1f);
        }
    }
}
