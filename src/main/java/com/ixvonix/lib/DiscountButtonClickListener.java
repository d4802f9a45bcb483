/*
 * Passes a click on a revealed scratch card's discount button to the scratch area's reward
 * listener, along with the reward fixed when this object was built.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.ScratchcardReward;
import com.norsalix.art.view.ScratchcardScratchAreaView;

/**
 * Button of a revealed scratch card: redeems the discount through the scratch area's listener (onDiscountRedeemed).
 */
public final class DiscountButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final ScratchcardScratchAreaView view;
    public final ScratchcardReward reward;

    public DiscountButtonClickListener(int kind, ScratchcardScratchAreaView view, ScratchcardReward reward) {
        this.kind = kind;
        this.view = view;
        this.reward = reward;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens, so one set after construction is still
        // reached; if no listener is set, the click does nothing.
        ScratchcardScratchAreaView.ScratchcardRewardListener listener = view.getListener();
        if (listener != null) {
            listener.onDiscountRedeemed(reward);
        }
    }
}
