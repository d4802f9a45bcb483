package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Where the badge list stands for the screens that show it: the latest request state (loading, the data,
 * or the error).
 */
public final class BadgeListSource {
    public final MutableLiveData<Object> state = new MutableLiveData<>();
}
