package com.ixvonix.lib;

/** Holds what the daily calendar dialog acts on: the dispatcher whose target is the daily task list (a RecordFragment). */
public final class CalendarDialogHost {
    public TaskDispatcher2 taskDispatcher;

    public CalendarDialogHost(TaskDispatcher2 taskDispatcher) {
        this.taskDispatcher = taskDispatcher;
    }
}
