package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

/**
 * Close button of an event screen: closes the screen.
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
        activity.finish();
    }
}
