package com.ixvonix.lib;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsalix.art.activity.DailyDetailActivity;

/**
 * Pull-to-refresh of a list screen, one kind per screen. Kind 11 (daily card): the card's
 * pictures are fetched again.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Object owner;
    private final int kind;

    public RefreshListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        if (kind == 11) {
            DailyDetailActivity activity = (DailyDetailActivity) owner;
            activity.loading = true;
            activity.model.refresh();
        }
    }
}
