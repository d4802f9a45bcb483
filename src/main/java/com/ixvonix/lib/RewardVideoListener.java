package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.JourneyTaskListFragment;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A journey stage's unlock reward video: once it closes with the reward earned, the picture is
 * remembered as having had its ad and opens. Closing without the reward leaves it locked.
 */
public final class RewardVideoListener extends AdListener {
    private final FragmentActivity activity;
    private final BooleanHolder rewardFlag;
    private final JourneyTaskListFragment fragment;
    private final PaintingTaskBrief task;

    public RewardVideoListener(FragmentActivity activity, BooleanHolder rewardFlag, JourneyTaskListFragment fragment,
                               PaintingTaskBrief task) {
        this.activity = activity;
        this.rewardFlag = rewardFlag;
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onRewarded(int code, String message) {
        rewardFlag.value = true;
    }

    @Override
    public void onClosed() {
        if (!rewardFlag.value || activity.isFinishing()) {
            return;
        }
        rewardFlag.value = false;
        fragment.rememberEnterAdShown(task.getId(), true);
        JourneyTaskListFragment.openTaskActivity(fragment, task);
    }
}
