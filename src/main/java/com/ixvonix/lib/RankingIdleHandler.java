package com.ixvonix.lib;

import android.os.MessageQueue;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.fragment.RankingFragment;

/**
 * Runs once the ranking tab is built: each change of the title list (a new selection) puts the
 * selected leaderboard's pictures in the content list, and the unlocked pictures are kept in the
 * fragment's unlockTaskInfos.
 */
public final class RankingIdleHandler implements MessageQueue.IdleHandler {
    private final RankingFragment fragment;

    public RankingIdleHandler(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean queueIdle() {
        if (fragment.getView() == null || fragment.rankingTitleAdapter == null || fragment.rankingListViewModel == null) {
            return false;
        }
        fragment.rankingTitleAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (fragment.rankingContentAdapter != null && fragment.rankingListViewModel != null) {
                    fragment.rankingContentAdapter.setTasks(fragment.rankingListViewModel.getTasks(fragment.getCurrentRankingKey()));
                }
            }
        });
        if (fragment.unlockViewModel != null) {
            fragment.unlockViewModel.getUnlockTasks().observe(fragment.getViewLifecycleOwner(), list -> fragment.unlockTaskInfos = list);
        }
        return false;
    }
}
