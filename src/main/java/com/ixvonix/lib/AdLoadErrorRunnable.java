package com.ixvonix.lib;

import android.app.Activity;

/** A picture a screen needed could not be fetched, by kind: 0 the badge event's badge picture. */
public final class AdLoadErrorRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public AdLoadErrorRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ToastMaker.makeText(activity, StringRes.toast_message_failed_to_fetch_picture, 0).show();
    }
}
