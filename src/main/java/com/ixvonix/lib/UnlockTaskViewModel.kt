package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norsalix.art.database.entity.UnlockTaskInfo

/** The user's unlock records for a screen, read again whenever the unlock table changes. */
class UnlockTaskViewModel : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    private val unlockTaskData: LiveData<List<UnlockTaskInfo>> by lazy {
        AppDatabaseHolder.INSTANCE.database.invalidationTracker
            .createLiveData(arrayOf("unlock_task_info"), false) { connection ->
                UnlockTaskDao.readAll(connection)
            } as LiveData<List<UnlockTaskInfo>>
    }

    fun getUnlockTasks(): LiveData<List<UnlockTaskInfo>> = unlockTaskData
}
