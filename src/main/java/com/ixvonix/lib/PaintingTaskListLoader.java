package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Loads one task list: its loaded state for the screens that observe it, and the running load's
 * subscription.
 */
public final class PaintingTaskListLoader {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
    public AtomicReference<?> subscription;
}
