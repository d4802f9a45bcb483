package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.FuriousRacingEventInfo;

/**
 * A step the task-finished screen takes after an event's finish dialog. Kind 0 (racing event):
 * the gift poster opens in the painting screen and the finish screen closes.
 */
public final class TaskFinishedAction implements Runnable {
    public final TaskFinishedWithRecommendListActivity activity;
    public final int kind;

    public TaskFinishedAction(TaskFinishedWithRecommendListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0 || activity.isFinishing()) {
            return;
        }
        activity.startActivity(PaintingTaskIntents.createIntent(activity, FuriousRacingEventInfo.POSTER_ID, "racing_event"));
        activity.finish();
    }
}
