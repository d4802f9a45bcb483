package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * Click listener of a screen's buttons, one kind per button. Kind 9 (playing-time reward screen's
 * claim button): the reward is added once and shown.
 */
public final class ActivityButtonClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public ActivityButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 9) {
            PlayingTimeTaskFinishActivity activity = (PlayingTimeTaskFinishActivity) owner;
            if (activity.rewardClaimed) {
                return;
            }
            activity.rewardClaimed = true;
            activity.btnAnimator.cancel();
            activity.addDiamonds();
            activity.showRewardNotify();
        }
    }
}
