package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTask;

/** Shows a loaded picture task in the task detail view. */
public interface TaskDetailHandler {
    void bindTask(PaintingTask task);
}
