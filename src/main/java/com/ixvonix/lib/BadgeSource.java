package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Where a daily badge stands for the screens that show it: the latest request state (loading, the data,
 * or the error).
 */
public final class BadgeSource {
    public final MutableLiveData<Object> state = new MutableLiveData<>();
}
