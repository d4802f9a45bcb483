package com.ixvonix.lib;

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlocks of module (explorer) event tasks. An unlock is written to the app's unlock table, which
 * the task lists read to skip the unlock ad; task ids are unique across modules, so the table
 * keeps no module column.
 */
public final class TaskStore {
    public static final TaskStore Companion = new TaskStore();

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    private TaskStore() {
    }

    /** Records taskId of module moduleKey as unlocked, off the main thread; a repeat is ignored. */
    public void markUnlocked(String moduleKey, String taskId) {
        WRITER.execute(() -> AppDatabaseHolder.INSTANCE.getDatabase().unlockTaskDao().insert(new UnlockTaskInfo(taskId)));
    }
}
