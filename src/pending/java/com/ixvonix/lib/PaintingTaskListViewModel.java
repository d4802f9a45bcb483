package com.ixvonix.lib;

import android.util.Log;

import androidx.lifecycle.ComputableLiveData$_liveData$1;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;

/**
 * Holds a paged list of tasks for one taskListKey and publishes its loading progress through
 * loadState.
 */
public final class PaintingTaskListViewModel {
    public static final PagedList.Config PAGE_CONFIG;
    public final MutableLiveData loadState;
    public ComputableLiveData$_liveData$1 pagedList;
    public final String taskListKey;
    public final TaskDataSourceFactory dataSource;

    static {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.a = 50;
        builder.c = 50;
        builder.b = 25;
        builder.d = false;
        PAGE_CONFIG = builder.a();
    }

    public PaintingTaskListViewModel(String taskListKey, boolean firstOption, boolean secondOption, boolean thirdOption) {
        KotlinIntrinsics.checkNotNullParameter(taskListKey, "taskListKey");
        this.taskListKey = taskListKey;
        this.loadState = new MutableLiveData();
        this.dataSource = new TaskDataSourceFactory(taskListKey, firstOption, secondOption, thirdOption);
        // The first refresh always takes the build path, because pagedList is still null here.
        refresh(true);
    }

    public final boolean containsTask(String id) {
        KotlinIntrinsics.checkNotNullParameter(id, "id");
        // An empty id never matches, and the list is not scanned for it.
        if (id.length() == 0) {
            return false;
        }
        // Returns false before the list exists or before it holds a value. Otherwise it scans the
        // loaded items linearly.
        ComputableLiveData$_liveData$1 livePagedList = this.pagedList;
        if (livePagedList != null) {
            PagedList pagedList = (PagedList) livePagedList.e();
            if (pagedList != null) {
                Iterator<PaintingTaskBrief> it = pagedList.iterator();
                while (it.hasNext()) {
                    if (KotlinIntrinsics.areEqual(it.next().getId(), id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final void refresh(boolean forceUpdate) {
        String message = "refreshTaskList, taskListKey: " + this.taskListKey + ", forceUpdate: " + forceUpdate;
        KotlinIntrinsics.checkNotNullParameter(message, "msg");
        if (((Boolean) DebugLogSwitch.isEnabled.invoke()).booleanValue()) {
            Log.d("PaintingTaskListRes", message);
        }
        MutableLiveData mutableLiveData = this.loadState;
        LoadResult loadResult = (LoadResult) mutableLiveData.e();
        // Returns early while a load is in progress, so overlapping refresh calls do not stack up.
        if (loadResult != null && loadResult.isLoading()) {
            return;
        }
        RefreshCallback refreshCallback = new RefreshCallback(this, 8);
        ComputableLiveData$_liveData$1 livePagedList = this.pagedList;
        TaskDataSourceFactory dataSourceFactory = this.dataSource;
        if (livePagedList == null) {
            // First load: there is no data to keep, so LOADING is published with an empty result
            // before the list is built.
            mutableLiveData.m(new LoadResult(LoadStatus.LOADING, null, null));
            LivePagedListBuilder livePagedListBuilder = new LivePagedListBuilder(dataSourceFactory, PAGE_CONFIG);
            livePagedListBuilder.a = 1;
            ComputableLiveData$_liveData$1 builtList = livePagedListBuilder.a();
            this.pagedList = builtList;
            if (builtList != null) {
                // The observer is attached only once, when the list is first created. Later
                // refreshes reuse it.
                builtList.g(new ObserverAdapter(9, new EventTaskLoader(2, this, refreshCallback)));
                return;
            }
            return;
        }
        // Later loads keep the current list inside the LOADING state, so observers still have data
        // to show.
        mutableLiveData.m(new LoadResult(LoadStatus.LOADING, (PagedList) livePagedList.e(), null));
        if (forceUpdate) {
            // The flag is stored on the factory before the current source is reached, so the next
            // source the factory creates sees it. A non-forced refresh leaves the mode as it was.
            dataSourceFactory.loadParams.refreshMode = 1;
        }
        ComputableLiveData$_liveData$1 currentList = this.pagedList;
        if (currentList != null) {
            PagedList pagedList = (PagedList) currentList.e();
            if (pagedList != null) {
                DataSource source = pagedList.g();
                if (source != null) {
                    source.b();
                }
            }
        }
    }
}
