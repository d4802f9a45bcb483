package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Where the daily pictures filtered for a screen stand: the latest request state (the list or the
 * error).
 */
public final class DailyFilterSource {
    public final MutableLiveData<Object> state = new MutableLiveData<>();
}
