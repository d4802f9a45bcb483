package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.BadgeEventTaskView;

/**
 * Click on a badge event task view; kind 0 opens the view's task through
 * {@link BadgeEventActivity#startTaskActivity}.
 */
public final class TaskClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TaskClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            BadgeEventActivity activity = (BadgeEventActivity) target;
            // A view whose task has not been bound yet has nothing to open.
            PaintingTaskBrief brief = view instanceof BadgeEventTaskView ? ((BadgeEventTaskView) view).getTaskBrief() : null;
            if (brief != null) {
                activity.startTaskActivity(brief);
            }
        }
    }
}
