package com.ixvonix.lib

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.request.ColorApi
import com.norsalix.art.request.RequestManager
import java.util.concurrent.Executors

/**
 * One task list loaded page by page from the server: the whole gallery (empty key), a category, a
 * ranking or a journey stage. [getTaskList] tells the list (SUCCESS with the paged list) or that a
 * page failed (ERROR with the message); [pagedList] is the list alone. Each brief gets the painting
 * state the database holds for it.
 */
class TaskListViewModel @JvmOverloads constructor(
    application: Application,
    val key: String,
    val from: String = "",
    val flag: Boolean = false
) : AndroidViewModel(application) {

    private var source: PageSource? = null
    private val taskList = MediatorLiveData<ViewState>()

    val pagedList: LiveData<PagedList<PaintingTaskBrief>> = LivePagedListBuilder(
        object : DataSource.Factory<Int, PaintingTaskBrief>() {
            override fun create(): DataSource<Int, PaintingTaskBrief> = PageSource().also { source = it }
        },
        PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build()
    ).build()

    init {
        taskList.addSource(pagedList) { taskList.value = ViewState(ResultStatus.SUCCESS, it, null) }
    }

    fun getTaskList(): LiveData<ViewState> = taskList

    /** Loads the list again from its first page. */
    fun refresh() {
        source?.invalidate()
    }

    /** The task's painting state as the database holds it now (None when never started). */
    fun getExecuteStatus(taskId: String): LiveData<ExecuteStatus> {
        val data = MutableLiveData<ExecuteStatus>()
        WORKER.execute { data.postValue(statusOf(taskId)) }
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

    private inner class PageSource : PageKeyedDataSource<Int, PaintingTaskBrief>() {
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, PaintingTaskBrief>) {
            val page = fetch(0) ?: return
            callback.onResult(page, null, if (page.isEmpty()) null else 1)
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, PaintingTaskBrief>) {
            val page = fetch(params.key) ?: return
            callback.onResult(page, if (page.isEmpty()) null else params.key + 1)
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, PaintingTaskBrief>) {
            callback.onResult(emptyList(), null)
        }

        /** One page with each brief's painting state, or null (and ERROR posted) when it failed. */
        private fun fetch(page: Int): List<PaintingTaskBrief>? {
            val message = try {
                val response = (RequestManager.colorApi.value as ColorApi).getTaskListPage(key, page, PAGE_SIZE).execute()
                val body = response.body()
                if (body != null && body.errorCode == 0) {
                    val list = body.data?.list.orEmpty()
                    list.forEach {
                        it.executeStatus = statusOf(it.id)
                        TaskRepository.putBrief(it)
                    }
                    return list
                }
                body?.errorMsg ?: response.message()
            } catch (e: Exception) {
                e.message
            }
            taskList.postValue(ViewState(ResultStatus.ERROR, null, message))
            return null
        }
    }

    companion object {
        const val TAG = "TaskListViewModel"
        const val PAGE_SIZE = 30
        private val WORKER = Executors.newSingleThreadExecutor()

        private fun statusOf(taskId: String): ExecuteStatus {
            val state = AppDatabaseHolder.INSTANCE.database.taskStateDao().findById(taskId)
            return if (state == null) ExecuteStatus.None else ExecuteStatus.valueOf(state.status)
        }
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
