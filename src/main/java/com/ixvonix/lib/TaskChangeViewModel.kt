package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Tells a list that some task changed (downloaded, painted, unlocked), so it redraws its items
 * without loading the list again.
 */
class TaskChangeViewModel : ViewModel() {
    val taskChanged: LiveData<Long> = changes

    companion object {
        private val changes = MutableLiveData<Long>()

        /** Posts a change to every list that observes one; safe from any thread. */
        @JvmStatic
        fun notifyChanged() {
            changes.postValue(System.currentTimeMillis())
        }
    }
}
