package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.HintsStoreActivity;

/**
 * End of a reward notice animation, chosen by kind.
 */
public final class RewardNotifyCallback extends AnimatorListenerAdapter {
    private final Object activity;
    private final int kind;

    public RewardNotifyCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 13:
                // Hints store: the "+n" notice goes away once played.
                ((HintsStoreActivity) activity).rewardNotifyView.setVisibility(View.GONE);
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
