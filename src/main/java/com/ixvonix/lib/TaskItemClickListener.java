package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

/** A click on a task; fromLongPress tells whether it came from the long-press dialog. */
public interface TaskItemClickListener {
    void onItemClick(PaintingTaskBrief task, boolean fromLongPress);
}
