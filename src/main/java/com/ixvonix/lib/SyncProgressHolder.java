package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/** Publishes the running cloud-save sync's progress (0 when a sync starts). */
public final class SyncProgressHolder {
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
}
