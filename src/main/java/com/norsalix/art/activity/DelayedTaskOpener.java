/*
 * Rewarded-video callback that opens the task it was built with, on its host screen, once the ad
 * completes; onTaskClick creates one for the continue placement.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AdCallbacks;
import com.norsalix.art.model.PaintingTaskBrief;

public final class DelayedTaskOpener extends AdCallbacks.SimpleCallback {
    public final ModuleEventDetailActivity activity;
    public final PaintingTaskBrief task;

    public DelayedTaskOpener(ModuleEventDetailActivity host, PaintingTaskBrief item) {
        super();
        this.activity = host;
        this.task = item;
    }

    @Override
    public final void onComplete() {
        this.activity.openTask(this.task.getId());
    }
}
