package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Told which picture of a list was clicked.
 */
public interface TaskItemListener {
    void onItemClick(PaintingTaskBrief task);
}
