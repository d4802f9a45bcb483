package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

/**
 * Waits for the content of the task a link named (TypeAndValueCallback) on the finish screen; once
 * it has loaded, the painting screen opens for it from source and the finish screen closes.
 */
public final class TaskDataObserver implements Observer<ViewState> {
    public final String taskId;
    public final TaskFinishedWithRecommendListActivity activity;
    public final String source;

    public TaskDataObserver(String taskId, TaskFinishedWithRecommendListActivity activity, String source) {
        this.taskId = taskId;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onChanged(ViewState state) {
        if (state == null || state.data == null || activity.isFinishing()) {
            return;
        }
        activity.startActivity(PaintingTaskIntents.createIntent(activity, taskId, source));
        activity.finish();
    }
}
