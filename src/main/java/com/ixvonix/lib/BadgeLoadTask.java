package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Off the main thread, hands the loaded daily tasks to the task repository (so the painting screen
 * finds the task it opens), then, on the screen's thread, shows the list in the daily list.
 */
public final class BadgeLoadTask implements Runnable {
    public final RecordFragment fragment;
    public final PagedList<?> tasks;
    public final FragmentActivity activity;
    public final PagedList<?> publishList;

    public BadgeLoadTask(RecordFragment fragment, PagedList<?> tasks, FragmentActivity activity, PagedList<?> publishList) {
        this.fragment = fragment;
        this.tasks = tasks;
        this.activity = activity;
        this.publishList = publishList;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        for (Object item : tasks.snapshot()) {
            if (item != null) {
                PaintingTaskRepository.putBrief((PaintingTaskBrief) item);
            }
        }
        activity.runOnUiThread(() -> {
            if (fragment.paintingTaskAdapter != null) {
                fragment.paintingTaskAdapter.submitList((PagedList<PaintingTaskBrief>) publishList);
            }
        });
    }
}
