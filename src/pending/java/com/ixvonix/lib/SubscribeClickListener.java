package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

/**
 * Click listener of a screen's buttons, one kind per button. Kind 10 (daily card's close button)
 * and kind 16 (playing-time reward screen's close button) close the screen.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public SubscribeClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10:
            case 16:
                ((Activity) owner).finish();
                break;
            default:
                break;
        }
    }
}
