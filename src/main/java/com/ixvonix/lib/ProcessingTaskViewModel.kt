package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The ids of tasks being processed (their work is still being saved or prepared). The lists refuse
 * to open such a task, or to show its detail, until it leaves this set.
 */
class ProcessingTaskViewModel : ViewModel() {
    val taskIds: LiveData<Set<String>> = ids

    /** The same set under the name the journey list reads. */
    fun getProgress(): LiveData<Set<String>> = taskIds

    companion object {
        private val ids = MutableLiveData<Set<String>>(emptySet())
        private var current: Set<String> = emptySet()

        /** Marks a task as being processed; safe from any thread. */
        @JvmStatic
        fun add(taskId: String) = synchronized(ids) {
            current = current + taskId
            ids.postValue(current)
        }

        /** Ends the processing of a task; safe from any thread. */
        @JvmStatic
        fun remove(taskId: String) = synchronized(ids) {
            current = current - taskId
            ids.postValue(current)
        }
    }
}
