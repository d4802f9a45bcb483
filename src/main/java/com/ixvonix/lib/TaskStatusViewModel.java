package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The journey stage dialog's own task-status view model; the dialog keeps it but reads nothing
 * from it.
 */
public final class TaskStatusViewModel extends AndroidViewModel {
    public TaskStatusViewModel(@NonNull Application application) {
        super(application);
    }
}
