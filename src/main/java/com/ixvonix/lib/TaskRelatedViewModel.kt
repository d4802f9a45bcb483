package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.database.entity.ExecuteState
import java.util.concurrent.Executors

/**
 * The painting progress records of all tasks, read off the main thread when made and again on
 * [refresh] (after a save).
 */
class TaskRelatedViewModel(application: Application) : AndroidViewModel(application) {
    private val states = MutableLiveData<List<ExecuteState>>()

    val data: LiveData<List<ExecuteState>>
        get() = states

    init {
        refresh()
    }

    fun refresh() {
        loader.execute { states.postValue(PaintingTaskRepository.getExecuteStates()) }
    }

    private companion object {
        val loader = Executors.newSingleThreadExecutor()
    }
}
