package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Observer of a screen's content, one kind per screen. Kind 9 (ranking tab): the pictures of
 * every leaderboard arrived; the content list shows those of the selected one.
 */
public final class IndexedObserver implements Observer<Object> {
    private final Object owner;
    private final int kind;

    public IndexedObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (kind == 9) {
            RankingFragment fragment = (RankingFragment) owner;
            if (fragment.rankingContentAdapter == null || fragment.rankingTitleAdapter == null) {
                return;
            }
            Map<String, List<PaintingTaskBrief>> content = (Map<String, List<PaintingTaskBrief>>) value;
            List<PaintingTaskBrief> tasks = content == null ? null : content.get(fragment.getCurrentRankingKey());
            fragment.rankingContentAdapter.setTasks(tasks == null ? Collections.<PaintingTaskBrief>emptyList() : tasks);
        }
    }
}
