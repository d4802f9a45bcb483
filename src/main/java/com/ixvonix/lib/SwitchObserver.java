package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.RankingFragment;

/**
 * Observer of a screen's counters, one kind per screen. Kind 9 (ranking tab): the diamond balance
 * is shown in the diamond counter.
 */
public final class SwitchObserver implements Observer<Integer> {
    private final Object owner;
    private final int kind;

    public SwitchObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer count) {
        if (kind == 9) {
            RankingFragment fragment = (RankingFragment) owner;
            if (fragment.diamondCountView != null && count != null) {
                fragment.diamondCountView.setText(String.valueOf(count));
            }
        }
    }
}
