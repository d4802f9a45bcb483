package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import com.norsalix.art.activity.CardEventActivity;

/**
 * Close button of an event screen: kind 0 the card event's (CardEventClickListener mode 0: not
 * while its draw runs), kind 1 the badge event's, which closes the screen.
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
        if (kind == 0) {
            new CardEventClickListener((CardEventActivity) activity, 0).onClick(view);
            return;
        }
        activity.finish();
    }
}
