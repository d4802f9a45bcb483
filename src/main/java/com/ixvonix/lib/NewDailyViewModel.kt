package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The new-daily tab's state as the home screen watches it: how many new daily pictures wait. */
class NewDailyViewModel : ViewModel() {
    private val stateData = MutableLiveData<Int>()

    val state: LiveData<Int>
        get() = stateData

    fun setNewCount(count: Int) {
        stateData.postValue(count)
    }
}
