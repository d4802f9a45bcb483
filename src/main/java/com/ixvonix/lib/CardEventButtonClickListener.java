/*
 * Passes a revealed scratch card's reward to the listener that its scratch area holds at click
 * time.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.ScratchcardReward;
import com.norsalix.art.view.ScratchcardScratchAreaView;

/**
 * Button of a revealed scratch card: redeems the card-event item through the scratch area's listener (onCardEventRedeemed).
 */
public final class CardEventButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final ScratchcardScratchAreaView view;
    public final ScratchcardReward reward;

    public CardEventButtonClickListener(int kind, ScratchcardScratchAreaView view, ScratchcardReward reward) {
        this.kind = kind;
        this.view = view;
        this.reward = reward;
    }

    @Override
    public void onClick(View v) {
        // The listener is read on every click, so one set or cleared after this is built still
        // counts. With none set, the click does nothing.
        ScratchcardScratchAreaView.ScratchcardRewardListener listener = view.getListener();
        if (listener != null) {
            listener.onCardEventRedeemed(reward);
        }
    }
}
