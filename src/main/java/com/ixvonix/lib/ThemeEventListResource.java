package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * The loaded state of the card and theme event lists, for the screens that observe it.
 */
public final class ThemeEventListResource {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
}
