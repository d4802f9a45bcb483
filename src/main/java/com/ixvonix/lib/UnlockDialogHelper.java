package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.List;

/**
 * Activity-scoped view of the unlocked tasks: every record of the unlock_task_info table, read again
 * whenever the table changes, so an unlock made in a dialog or on another screen reaches the open lists.
 */
public final class UnlockDialogHelper extends ViewModel {
    /** Every unlock record, oldest first. */
    @SuppressWarnings("unchecked")
    public final LiveData<List<UnlockTaskInfo>> unlockState =
            (LiveData<List<UnlockTaskInfo>>) AppDatabaseHolder.INSTANCE.getDatabase().getInvalidationTracker()
                    .createLiveData(new String[]{"unlock_task_info"}, false, UnlockTaskDao::readAll);

    public LiveData<List<UnlockTaskInfo>> getUnlockState() {
        return unlockState;
    }

    /** The same records, under the names other screens read them by. */
    public LiveData<List<UnlockTaskInfo>> getData() {
        return unlockState;
    }

    public LiveData<List<UnlockTaskInfo>> getLiveData() {
        return unlockState;
    }

    public LiveData<List<UnlockTaskInfo>> unlockLiveData() {
        return unlockState;
    }
}
