package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A filtered list of painting tasks for a screen: the latest paged list, or the error of the
 * filtering.
 */
public final class FilteredTaskListViewModel extends ViewModel {
    public final MutableLiveData<Object> taskListData = new MutableLiveData<>();
}
