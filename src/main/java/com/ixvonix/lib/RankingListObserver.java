package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.model.RankingItem;

import java.util.List;

/**
 * The ranking tab's observer of the leaderboard list (kind 0): the titles are replaced and the
 * selected leaderboard is shown as if its title had been tapped, without scrolling.
 */
public final class RankingListObserver implements Observer<List<RankingItem>> {
    private final RankingFragment fragment;
    private final int kind;

    public RankingListObserver(RankingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<RankingItem> items) {
        if (kind != 0 || items == null) {
            return;
        }
        RankingTitleAdapter adapter = fragment.rankingTitleAdapter;
        if (adapter == null) {
            return;
        }
        adapter.setItems(items);
        RankingItem selected = adapter.getSelectedItem();
        if (selected != null && adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(selected, false);
        }
    }
}
