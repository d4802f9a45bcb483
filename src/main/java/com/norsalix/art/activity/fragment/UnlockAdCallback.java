package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdListener;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The ranking tab's new-card ad callback: once the ad is closed, or if it fails, the picture
 * opens with the tag and enter type of the tap.
 */
public final class UnlockAdCallback extends AdListener {
    private final RankingFragment fragment;
    private final PaintingTaskBrief task;
    private final String enterType;
    private final int taskTag;
    private boolean opened;

    public UnlockAdCallback(RankingFragment fragment, PaintingTaskBrief task, String enterType, int taskTag) {
        this.fragment = fragment;
        this.task = task;
        this.enterType = enterType;
        this.taskTag = taskTag;
    }

    private void open() {
        if (opened) {
            return;
        }
        opened = true;
        fragment.openTask(taskTag, task, enterType);
    }

    @Override
    public void onClosed() {
        open();
    }

    @Override
    public void onFailed(String errorMsg) {
        open();
    }
}
