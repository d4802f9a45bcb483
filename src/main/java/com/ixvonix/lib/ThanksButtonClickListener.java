package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.view.ScratchcardScratchAreaView;

/**
 * Button of a revealed "thanks" scratch card: tells the scratch area's listener it was claimed.
 * Kind 22 is the only kind.
 */
public final class ThanksButtonClickListener implements View.OnClickListener {
    public final ScratchcardScratchAreaView view;
    public final int kind;

    public ThanksButtonClickListener(ScratchcardScratchAreaView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ScratchcardScratchAreaView.ScratchcardRewardListener listener = view.getListener();
        if (listener != null) {
            listener.onThanksClaimed();
        }
    }
}
