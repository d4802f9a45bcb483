package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData

/** A daily quest's reward: how many of its rewards are ready to claim. */
class QuestReward {
    val liveData = MutableLiveData<Int>()
}
