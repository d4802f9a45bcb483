package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

/**
 * The loaded state of a filtered task list, paged like the other task lists (pages of 50, next
 * page fetched 25 items ahead, no placeholders).
 */
public final class FilteredTaskListResource {
    public static final PagedList.Config pagedListConfig = new PagedList.Config.Builder()
            .setPageSize(50)
            .setInitialLoadSizeHint(50)
            .setPrefetchDistance(25)
            .setEnablePlaceholders(false)
            .build();

    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
}
