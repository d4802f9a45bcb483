package com.ixvonix.lib;

import com.norsalix.art.activity.BadgeEventActivity;

import java.util.Collection;

/**
 * Keeps the badge event screen in step with its view models. Kind 1: the ids of the tasks being
 * prepared (taps on them are ignored meanwhile). Kind 0: the unlocked tasks, kept in the screen's
 * task list; the action buttons are redrawn.
 */
public final class BadgeStateHandler implements Callback2 {
    public final BadgeEventActivity activity;
    public final int kind;

    public BadgeStateHandler(BadgeEventActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1) {
            activity.processingTaskIds.clear();
            if (value instanceof Collection) {
                activity.processingTaskIds.addAll((Collection) value);
            }
        } else {
            activity.taskList.clear();
            if (value instanceof Collection) {
                activity.taskList.addAll((Collection) value);
            }
            activity.updateActionButtons();
        }
        return UnitValue.INSTANCE;
    }
}
