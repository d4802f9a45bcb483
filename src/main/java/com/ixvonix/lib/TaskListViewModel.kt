package com.ixvonix.lib

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import java.util.concurrent.Executors

/**
 * One task list loaded page by page from the server, for a screen: the whole gallery (empty key),
 * a category, a ranking or a journey stage. The pages come through [PaintingTaskListViewModel];
 * [getTaskList] tells where the list stands (LOADING, SUCCESS with the paged list, ERROR with the
 * message) and [pagedList] is the list alone.
 */
class TaskListViewModel @JvmOverloads constructor(
    application: Application,
    val key: String,
    val from: String = "",
    val flag: Boolean = false
) : AndroidViewModel(application) {

    private val list = PaintingTaskListViewModel(key, flag, false, false)

    /** The task waiting for an unlock (ad or dialog) to finish before it opens. */
    var pendingTaskId: String? = null

    val pagedList: LiveData<PagedList<PaintingTaskBrief>>
        get() = list.pagedList

    @Suppress("UNCHECKED_CAST")
    fun getTaskList(): LiveData<ViewState> = list.loadState as LiveData<ViewState>

    /** Loads the list again from its first page, past the HTTP cache. */
    fun refresh() {
        list.refresh(true)
    }

    fun containsTask(taskId: String): Boolean = list.containsTask(taskId)

    /** The task's painting state as the database holds it now (None when never started). */
    fun getExecuteStatus(taskId: String): LiveData<ExecuteStatus> {
        val data = MutableLiveData<ExecuteStatus>()
        WORKER.execute {
            val state = AppDatabaseHolder.INSTANCE.database.taskStateDao().findById(taskId)
            data.postValue(if (state == null) ExecuteStatus.None else ExecuteStatus.valueOf(state.status))
        }
        return data
    }

    /**
     * Loads a task's content (from its folder) into [TaskRepository.taskCache] and tells the lists
     * it changed, so the card shows it ready. [listKey] and [isUgcUpload] name the list the task was
     * chosen from; they are logged with the load.
     */
    @JvmOverloads
    fun loadTask(taskId: String, listKey: String? = key, isUgcUpload: Boolean = false) {
        val context = getApplication<Application>()
        WORKER.execute {
            val task = TaskDataRepository.loadTask(context, taskId)
            synchronized(TaskRepository.taskCache) { TaskRepository.taskCache[taskId] = task }
            TaskRepository.notifyTaskChanged()
        }
        LogUtils.debug(TAG, "load task $taskId of ${listKey ?: ""}${if (isUgcUpload) " (ugc upload)" else ""}")
    }

    /** The same load under the name the ranking and journey lists use. */
    @JvmOverloads
    fun enterTask(taskId: String, enterType: String? = null, taskTag: Int = 0, isUgcUpload: Boolean = false) {
        loadTask(taskId, enterType ?: key, isUgcUpload)
    }

    /** Logs the tap on a locked task's unlock, with the list it came from. */
    fun onUnlockClick(taskId: String) {
        Analytics.logEventWithParams(Bundle().apply {
            putString("cardName", taskId)
            putString("from", from)
        }, "Unlock_onClick")
    }

    companion object {
        const val TAG = "TaskListViewModel"
        private val WORKER = Executors.newSingleThreadExecutor()
    }
}

/** Builds the model of one task list. */
class TaskListViewModelFactory @JvmOverloads constructor(
    private val application: Application,
    private val key: String,
    private val from: String = "",
    private val flag: Boolean = false
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TaskListViewModel(application, key, from, flag) as T
}
