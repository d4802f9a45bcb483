package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.view.RewardNotifyView;

/**
 * Observer of a screen's events, one kind per screen. Kind 10 (ranking tab): diamonds rewarded;
 * the reward badge shows the count with its animation and the reward counter the amount.
 */
public final class DispatchObserver implements Observer<Integer> {
    private final Object owner;
    private final int kind;

    public DispatchObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer count) {
        if (kind != 10 || count == null || count <= 0) {
            return;
        }
        View root = ((RankingFragment) owner).getView();
        if (root == null) {
            return;
        }
        AppCompatTextView amount = root.findViewById(R.id.tv_reward_diamond_count);
        if (amount != null) {
            amount.setText("+" + count);
        }
        RewardNotifyView notify = root.findViewById(R.id.reward_notify);
        if (notify != null) {
            notify.setNotifyCount(count);
            notify.setVisibility(View.VISIBLE);
            notify.playNotifyAnimation(null);
        }
    }
}
