package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.activity.fragment.RankingFragment$taskClickListener$1;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Answers a tap on a ranking picture once its unlock record is read: a picture already unlocked
 * opens at once; any other goes through the unlock flow with the selected leaderboard as enter
 * type. It reacts to the first answer only.
 */
public final class UnlockInfoObserver implements Observer<UnlockTaskInfo> {
    private final LiveData<UnlockTaskInfo> unlockInfo;
    private final FragmentActivity activity;
    private final PaintingTaskBrief task;
    private final RankingFragment$taskClickListener$1 listener;
    private final RankingFragment fragment;

    public UnlockInfoObserver(LiveData<UnlockTaskInfo> unlockInfo, FragmentActivity activity, PaintingTaskBrief task,
                              RankingFragment$taskClickListener$1 listener, RankingFragment fragment) {
        this.unlockInfo = unlockInfo;
        this.activity = activity;
        this.task = task;
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(UnlockTaskInfo info) {
        unlockInfo.removeObserver(this);
        if (activity.isFinishing()) {
            return;
        }
        if (info != null) {
            RankingFragment$taskClickListener$1.startTaskFromList(listener, task);
        } else {
            listener.unlockTask(0, task, fragment.getCurrentRankingKey());
        }
    }
}
