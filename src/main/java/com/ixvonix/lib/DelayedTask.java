package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.DailyDetailActivity;

/**
 * Work a screen posts for later, one kind per use. Kind 24 (daily card): the collect star is
 * hidden once its animation has played.
 */
public final class DelayedTask implements Runnable {
    private final Object owner;
    private final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 24) {
            DailyDetailActivity activity = (DailyDetailActivity) owner;
            if (activity.collectAnimation != null) {
                activity.collectAnimation.setVisibility(View.GONE);
            }
        }
    }
}
