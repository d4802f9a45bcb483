package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * The loaded state of the event list (all events), for the screens that observe it.
 */
public final class EventListResource {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
}
