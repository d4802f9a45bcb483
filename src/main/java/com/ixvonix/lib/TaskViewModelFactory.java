package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the TaskViewModel of one task. */
public final class TaskViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String taskId;

    /** defaultsMask marks which arguments the caller left at their defaults; both are read as given. */
    public TaskViewModelFactory(Application application, String taskId, int defaultsMask) {
        this.application = application;
        this.taskId = taskId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(TaskViewModel.class)) {
            return (T) new TaskViewModel(taskId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
