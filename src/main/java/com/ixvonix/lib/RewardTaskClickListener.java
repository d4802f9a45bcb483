package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;

/**
 * Buttons of the constellations reward picture, by kind: 0 cancel (the reward view closes),
 * 1 colour (the view's listener opens the rewarded picture).
 */
public final class RewardTaskClickListener implements View.OnClickListener {
    public final ConstellationsRewardTaskAnimationView view;
    public final int kind;

    public RewardTaskClickListener(ConstellationsRewardTaskAnimationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        if (kind == 0) {
            view.setVisibility(View.GONE);
        } else if (view.getListener() != null) {
            view.getListener().invoke();
        }
    }
}
