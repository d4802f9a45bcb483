package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Rewards granted while a screen's fragments are shown, shared through the activity: each value is
 * the number of diamonds just rewarded.
 */
public final class RewardEventViewModel extends ViewModel {
    public final MutableLiveData<Integer> rewardEvent = new MutableLiveData<>();

    /** Reports diamonds just rewarded to the fragments that show them. */
    public void postReward(int count) {
        rewardEvent.postValue(count);
    }
}
