package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import com.norsalix.art.activity.CardEventActivity;

/**
 * Close button of an event screen: closes the screen (the card event's not while its draw runs,
 * as CardEventClickListener mode 0).
 */
public final class CardCloseClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int kind;

    public CardCloseClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof CardEventActivity && ((CardEventActivity) activity).timerActive) {
            return;
        }
        activity.finish();
    }
}
