package com.ixvonix.lib;

import androidx.room.RoomTrackingLiveData;

import com.norsalix.art.database.entity.UnlockTaskInfo;

/**
 * Live views of the unlock records of the app's database.
 */
public final class UnlockTaskStore {
    private UnlockTaskStore() {
    }

    /** The unlock record of one task (null while locked), read again whenever the table changes. */
    @SuppressWarnings("unchecked")
    public static RoomTrackingLiveData<UnlockTaskInfo> observeTask(String taskId) {
        return (RoomTrackingLiveData<UnlockTaskInfo>) AppDatabaseHolder.INSTANCE.getDatabase().getInvalidationTracker()
                .createLiveData(new String[]{"unlock_task_info"}, false,
                        connection -> UnlockTaskDao.findByTaskId(connection, taskId));
    }
}
