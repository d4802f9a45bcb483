package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * The loaded state of the library's task groups, for the screens that observe it.
 */
public final class LibraryTaskListResource {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
}
