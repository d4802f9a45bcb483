package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The ranking tab's observer of its activity's unlock events: when the picture the tab was
 * waiting for gets unlocked, it is opened and the wait ends.
 */
public final class ActivityEventObserver implements Observer<String> {
    private final RankingFragment fragment;
    private final FragmentActivity activity;

    public ActivityEventObserver(RankingFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onChanged(String taskId) {
        PaintingTaskBrief pending = fragment.pendingTaskBrief;
        if (taskId == null || pending == null || !taskId.equals(pending.getId()) || activity.isFinishing()) {
            return;
        }
        fragment.pendingTaskBrief = null;
        fragment.pendingFlag = false;
        fragment.openTask(0, pending, fragment.getCurrentRankingKey());
    }
}
