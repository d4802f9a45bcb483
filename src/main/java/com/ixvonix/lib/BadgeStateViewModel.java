package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The state of an event screen's tasks that the screen observes to redraw them.
 */
public final class BadgeStateViewModel extends ViewModel {
    public final MutableLiveData<Object> state = new MutableLiveData<>();
}
