package com.ixvonix.lib;

import androidx.activity.OnBackPressedCallback;

import com.norsalix.art.activity.CardEventActivity;

/**
 * Back handling of the card event screen (kind 0): while the lottery countdown runs, back is
 * ignored, as the close and purchase buttons are; otherwise the screen closes.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final int kind;
    public final CardEventActivity activity;

    public BackPressedHandler(CardEventActivity activity, int kind) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 0 && !activity.timerActive) {
            activity.finish();
        }
    }
}
