package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

/** Click handlers of the check-in screen, one per kind: 7 is the back button, which closes the screen. */
public final class SwitchClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public SwitchClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            activity.finish();
        }
    }
}
