package com.norsalix.art.activity.fragment;

/** State handed from My Works to the gallery screen it opens. */
public final class TaskListState {
    private TaskListState() {
    }

    /** Set by "Start now" before the task list screen opens; that screen reads and clears it. */
    public static boolean pendingStartNow = false;
}
