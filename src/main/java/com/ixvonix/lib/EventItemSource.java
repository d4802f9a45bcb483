package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Where one event's details stands for the screens that show it: the latest request state (the data or the
 * error).
 */
public final class EventItemSource {
    public final MutableLiveData<Object> eventItem = new MutableLiveData<>();
}
