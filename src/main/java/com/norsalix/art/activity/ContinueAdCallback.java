package com.norsalix.art.activity;

import com.ixvonix.lib.AdListener;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The daily card's "continue" reward video: once it closes with the reward earned, the picture
 * opens; a failed show opens it too, since the player already asked for it.
 */
public final class ContinueAdCallback extends AdListener {
    private final DailyDetailActivity activity;
    private final PaintingTaskBrief task;
    private boolean rewarded;

    public ContinueAdCallback(DailyDetailActivity activity, PaintingTaskBrief task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onRewarded(int code, String message) {
        rewarded = true;
    }

    @Override
    public void onClosed() {
        if (rewarded && !activity.isFinishing()) {
            activity.openPaintingTask(task.getId());
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        if (!activity.isFinishing()) {
            activity.openPaintingTask(task.getId());
        }
    }
}
