package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/** The user's diamond count as the screens observe it ("prefDiamondCount"). */
public final class DiamondCount {
    public final MutableLiveData<Integer> count = new MutableLiveData<>();
}
