package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/** The user's hint count as the screens observe it ("prefRewardHintCount"). */
public final class HintCount {
    public final MutableLiveData<Integer> count = new MutableLiveData<>();
}
