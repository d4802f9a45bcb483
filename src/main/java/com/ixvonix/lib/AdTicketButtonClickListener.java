/*
 * Click handler for a revealed scratch card's ad-ticket button. On each click it asks the scratch
 * area view for its listener and passes that listener the reward fixed at construction.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.ScratchcardReward;
import com.norsalix.art.view.ScratchcardScratchAreaView;

/**
 * Button of a revealed scratch card: redeems the ad ticket through the scratch area's listener (onAdTicketRedeemed).
 */
public final class AdTicketButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final ScratchcardScratchAreaView view;
    public final ScratchcardReward reward;

    public AdTicketButtonClickListener(int kind, ScratchcardScratchAreaView view, ScratchcardReward reward) {
        this.kind = kind;
        this.view = view;
        this.reward = reward;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time rather than stored, so whatever listener is set at
        // that moment gets the reward.
        ScratchcardScratchAreaView.ScratchcardRewardListener listener = view.getListener();
        // With no listener set, the click does nothing.
        if (listener != null) {
            listener.onAdTicketRedeemed(reward);
        }
    }
}
