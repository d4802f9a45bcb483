package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import java.util.concurrent.Executors

/**
 * One My Works page: the tasks the user has started (page 0, in progress) or finished (page 1),
 * the most recently painted first. The list is read again whenever the painting states change or
 * [TaskRepository.refreshLocalTasks] is called.
 */
class LocalTaskListViewModel(application: Application, val pageType: Int) : AndroidViewModel(application) {

    private val taskList = MediatorLiveData<List<PaintingTaskBrief>>()

    init {
        val database = AppDatabaseHolder.INSTANCE.database
        val states: LiveData<Any?> = database.invalidationTracker
            .createLiveData(arrayOf("execute_state"), false) { _ -> System.nanoTime() }
        taskList.addSource(states) { reload() }
        taskList.addSource(TaskRepository.localTaskChanges()) { reload() }
    }

    fun getTaskList(): LiveData<List<PaintingTaskBrief>> = taskList

    private fun reload() {
        val status = when (pageType) {
            0 -> ExecuteStatus.Processing
            1 -> ExecuteStatus.Done
            else -> return
        }
        READS.execute {
            val ids = readIds(status.name)
            taskList.postValue(ids.map { id ->
                (TaskRepository.findBriefById(id) ?: PaintingTaskBrief(id = id)).also { it.executeStatus = status }
            })
        }
    }

    /** Ids of the tasks in that painting state, the most recently painted first. */
    private fun readIds(status: String): List<String> =
        AppDatabaseHolder.INSTANCE.database.taskStateDao().all
            .filter { it.status == status }
            .sortedByDescending { it.updateTime }
            .map { it.id }

    companion object {
        private val READS = Executors.newSingleThreadExecutor()
    }
}

/** Builds the model of one My Works page. */
class LocalTaskListViewModelFactory(private val application: Application, private val pageType: Int) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LocalTaskListViewModel(application, pageType) as T
}
