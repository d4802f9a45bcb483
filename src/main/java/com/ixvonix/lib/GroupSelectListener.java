package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskActivity;

/** Switches the painting screen in {@link #activity} to the colour group tapped in its palette. */
public final class GroupSelectListener {
    public final PaintingTaskActivity activity;

    public GroupSelectListener(PaintingTaskActivity activity) {
        this.activity = activity;
    }
}
