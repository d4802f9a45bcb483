package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.PaintingTask;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The home screen's task model, kept for the screen's lifetime so its tab pages share it. Made by
 * TaskViewModelFactory for one task (the finish screen's picture), taskData loads that task's
 * content on first read.
 */
public final class TaskViewModel extends ViewModel {
    /** Whether the daily-quest notice is showing to be read (TRUE); its close button sets FALSE. */
    public final MutableLiveData<Boolean> mHasViewedNotification = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasViewedNotificationLiveData = mHasViewedNotification;
    /**
     * The task's content as a ViewState of the task (SUCCESS once its content is read, else ERROR),
     * loaded off the main thread on first read; no task id gives no value.
     */
    public final Lazy<LiveData<ViewState>> taskData;

    public TaskViewModel() {
        this(null);
    }

    public TaskViewModel(String taskId) {
        taskData = LazyKt.lazy(() -> taskId != null ? Transformations.map(TaskDataRepository.observeTask(taskId), task -> new ViewState(
                task.getSectionInfoStatus() == PaintingTask.Status.READY ? ResultStatus.SUCCESS : ResultStatus.ERROR, task, null))
                : new MutableLiveData<>());
    }
}
