package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/** Publishes the last cloud-save sync state to the screens that show it. */
public final class LastSyncStateHolder {
    public final MutableLiveData<LastSyncState> syncState = new MutableLiveData<>();
}
