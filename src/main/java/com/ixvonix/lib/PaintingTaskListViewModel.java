/*
 * Exposes a paged list of painting task briefs for one list key, plus a LiveData load state. The
 * constructor calls refresh(true). The first refresh builds the LivePagedList from
 * TaskDataSourceFactory with PAGE_CONFIG and observes it forever through EventTaskLoader. Later
 * refreshes invalidate the current data source so the paging library reloads. refresh is skipped
 * while the state is LOADING, and containsTask searches only items already loaded in the current
 * PagedList.
 */
package com.ixvonix.lib;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.norsalix.art.activity.LiveDataObserverAdapter;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;

public final class PaintingTaskListViewModel {
    /**
     * Pages of 50 with a first load of 50; the next page is fetched when within 25 items of the
     * end. Placeholders are off, so the list size equals the number of items loaded.
     */
    public static final PagedList.Config PAGE_CONFIG;
    /**
     * Holds a ViewState; refresh checks its LOADING status to drop repeated calls.
     */
    public final MutableLiveData loadState;
    /** The same state under the name the list's loader posts to. */
    public final MutableLiveData taskListData;
    /**
     * Null until the first refresh builds it; after that the same LiveData is kept and only its
     * data source is replaced through invalidation.
     */
    public LiveData<PagedList<PaintingTaskBrief>> pagedList;
    public final String taskListKey;
    public final TaskDataSourceFactory dataSource;

    static {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setPageSize(50);
        builder.setInitialLoadSizeHint(50);
        builder.setPrefetchDistance(25);
        builder.setEnablePlaceholders(false);
        PAGE_CONFIG = builder.build();
    }

    /**
     * taskListKey must be non-null, and the three flags go straight to the data source factory.
     * The first load starts here, so the state is already LOADING when the constructor returns.
     */
    public PaintingTaskListViewModel(String taskListKey, boolean firstOption, boolean secondOption, boolean thirdOption) {
        KotlinIntrinsics.checkNotNullParameter(taskListKey, "taskListKey");
        this.taskListKey = taskListKey;
        this.loadState = new MutableLiveData();
        this.taskListData = this.loadState;
        this.dataSource = new TaskDataSourceFactory(taskListKey, firstOption, secondOption, thirdOption);
        refresh(true);
    }

    public final boolean containsTask(String id) {
        KotlinIntrinsics.checkNotNullParameter(id, "id");
        // An empty id never matches, even if a loaded task has an empty id.
        if (id.length() == 0) {
            return false;
        }
        LiveData<PagedList<PaintingTaskBrief>> livePagedList = this.pagedList;
        // Linear scan over the loaded items; it returns false before the first page arrives.
        if (livePagedList != null) {
            PagedList pagedList = (PagedList) livePagedList.getValue();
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
        ViewState loadResult = (ViewState) mutableLiveData.getValue();
        // A refresh while one is in progress is dropped entirely, including its forceUpdate flag.
        if (loadResult != null && loadResult.status == ResultStatus.LOADING) {
            return;
        }
        TaskDispatcher2 refreshCallback = new TaskDispatcher2(this, 8);
        LiveData<PagedList<PaintingTaskBrief>> livePagedList = this.pagedList;
        TaskDataSourceFactory dataSourceFactory = this.dataSource;
        // First refresh: the state becomes LOADING with no data, the paged list is built from
        // initial key 1, and one observer is attached that is never removed here.
        if (livePagedList == null) {
            mutableLiveData.setValue(new ViewState(ResultStatus.LOADING, null, null));
            LivePagedListBuilder livePagedListBuilder = new LivePagedListBuilder(dataSourceFactory, PAGE_CONFIG);
            livePagedListBuilder.setInitialLoadKey(1);
            LiveData<PagedList<PaintingTaskBrief>> builtList = livePagedListBuilder.build();
            this.pagedList = builtList;
            if (builtList != null) {
                builtList.observeForever(new LiveDataObserverAdapter(new EventTaskLoader(2, this, refreshCallback)));
                return;
            }
            return;
        }
        // Later refreshes keep the current page visible while LOADING. forceUpdate sets
        // refreshMode 1 on the factory's load params before invalidation, so the value is in place
        // when the source is recreated.
        mutableLiveData.setValue(new ViewState(ResultStatus.LOADING, livePagedList.getValue(), null));
        if (forceUpdate) {
            dataSourceFactory.loadParams.refreshMode = 1;
        }
        LiveData<PagedList<PaintingTaskBrief>> currentList = this.pagedList;
        if (currentList != null) {
            PagedList pagedList = (PagedList) currentList.getValue();
            if (pagedList != null) {
                DataSource source = pagedList.getDataSource();
                if (source != null) {
                    // Invalidating makes the LivePagedList ask the factory for a new DataSource
                    // and emit a fresh PagedList.
                    source.invalidate();
                }
            }
        }
    }
}
