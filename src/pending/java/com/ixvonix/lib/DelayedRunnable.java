package com.ixvonix.lib;

import android.app.Activity;

/**
 * Work a screen posts for later, one kind per use. Kind 6 (coin bonus screen): once the coins have
 * flown, the screen closes.
 */
public final class DelayedRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public DelayedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            Activity activity = (Activity) owner;
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
