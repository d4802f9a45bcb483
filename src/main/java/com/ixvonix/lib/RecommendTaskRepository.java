package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Where the recommended pictures stands for the screens that show it: the latest request state (the data or the
 * error).
 */
public final class RecommendTaskRepository {
    public final MutableLiveData<Object> recTaskData = new MutableLiveData<>();
}
