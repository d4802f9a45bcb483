package com.ixvonix.lib;

import android.os.MessageQueue;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.norsalix.art.activity.fragment.RankingFragment;

/**
 * Work a screen defers until the main looper is idle, one kind per screen. Kind 1 (ranking tab):
 * once the app bar is fully collapsed the collapse bar (with the ranking's name) and the
 * scroll-to-top button show; while it is expanded they hide. Runs once.
 */
public final class IdleTaskHandler implements MessageQueue.IdleHandler {
    private final Object owner;
    private final int kind;

    public IdleTaskHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean queueIdle() {
        if (kind == 1) {
            RankingFragment fragment = (RankingFragment) owner;
            AppBarLayout appBar = fragment.appBar;
            if (appBar != null) {
                appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> {
                    boolean collapsed = bar.getTotalScrollRange() > 0 && -offset >= bar.getTotalScrollRange();
                    int visibility = collapsed ? View.VISIBLE : View.GONE;
                    if (fragment.collapseBar != null) {
                        fragment.collapseBar.setVisibility(visibility);
                    }
                    if (fragment.scrollToTopView != null) {
                        fragment.scrollToTopView.setVisibility(visibility);
                    }
                });
            }
        }
        return false;
    }
}
