package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen's state that outlives a configuration change; [stateData] carries its changes. */
class ActivityStateViewModel : ViewModel() {
    val stateData = MutableLiveData<Int>()

    fun setState(state: Int) {
        stateData.value = state
    }
}
