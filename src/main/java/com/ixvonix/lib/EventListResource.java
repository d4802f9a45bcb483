package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Where the list of all events stands for the screens that show it: the latest request state (loading, the data,
 * or the error).
 */
public final class EventListResource {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
}
