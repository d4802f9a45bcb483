package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.JourneyTaskListFragment;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A journey stage's unlock interstitial: once it has been shown and closed, the picture is
 * remembered as having had its ad and opens; an ad that fails to show opens it directly.
 */
public final class RewardAdResultHandler extends AdListener {
    private final JourneyTaskListFragment fragment;
    private final PaintingTaskBrief task;
    private boolean shown;

    public RewardAdResultHandler(JourneyTaskListFragment fragment, PaintingTaskBrief task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onShow() {
        shown = true;
    }

    @Override
    public void onClosed() {
        if (shown) {
            fragment.rememberEnterAdShown(task.getId(), true);
        }
        JourneyTaskListFragment.openTaskActivity(fragment, task);
    }

    @Override
    public void onFailed(String errorMsg) {
        JourneyTaskListFragment.openTaskActivity(fragment, task);
    }
}
