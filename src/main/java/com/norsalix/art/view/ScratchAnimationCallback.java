package com.norsalix.art.view;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.norsalix.art.model.ScratchcardReward;

/**
 * Watches the scratching GIF: when its single run ends, the scratch area stops animating and its
 * listener learns that the card is revealed.
 */
public final class ScratchAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final ScratchcardScratchAreaView view;
    public final ScratchcardReward reward;

    public ScratchAnimationCallback(ScratchcardScratchAreaView view, ScratchcardReward reward) {
        this.view = view;
        this.reward = reward;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        view.setAnimating(false);
        ScratchcardScratchAreaView.ScratchcardRewardListener listener = view.getListener();
        if (listener != null) {
            listener.onScratchRevealed(reward);
        }
    }
}
