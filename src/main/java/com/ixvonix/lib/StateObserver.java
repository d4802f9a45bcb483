package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.DailyDetailActivity;

/**
 * Observer of painting state changes, one kind per screen. Kind 2 (daily card): the card's
 * pictures are fetched again now when the screen is in front, else once it comes back.
 */
public final class StateObserver implements Observer<String> {
    private final Object owner;
    private final int kind;

    public StateObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(String taskId) {
        if (kind != 2) {
            return;
        }
        DailyDetailActivity activity = (DailyDetailActivity) owner;
        if (activity.resumed) {
            activity.model.refresh();
        } else {
            activity.pendingRefresh = true;
        }
    }
}
