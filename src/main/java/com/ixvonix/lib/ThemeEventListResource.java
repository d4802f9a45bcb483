package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Where the card and theme event lists stands for the screens that show it: the latest request state (loading, the data,
 * or the error).
 */
public final class ThemeEventListResource {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
}
