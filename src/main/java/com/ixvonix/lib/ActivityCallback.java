package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

/**
 * A step run on the task-finished screen, picked by kind. Kind 3: the remove-watermark dialog was
 * confirmed, so the watermark goes.
 */
public final class ActivityCallback implements Runnable {
    public final TaskFinishedWithRecommendListActivity activity;
    public final int kind;

    public ActivityCallback(TaskFinishedWithRecommendListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            activity.onWatermarkRemoved();
        }
    }
}
