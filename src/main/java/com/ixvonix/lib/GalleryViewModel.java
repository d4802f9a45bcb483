package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The gallery's model for one task list: its key ("" for the whole gallery), the page it serves
 * ("gallery") and a flag the page passes. The home screen creates it early so that its gallery
 * tab finds it ready.
 */
public final class GalleryViewModel extends AndroidViewModel {
    public final String key;
    public final String from;
    public final boolean flag;

    public GalleryViewModel(Application application, String key, String from, boolean flag) {
        super(application);
        this.key = key;
        this.from = from;
        this.flag = flag;
    }
    private static final Executor DB_READS = Executors.newSingleThreadExecutor();

    /**
     * The task's painting state as the database holds it now (None when it was never started),
     * read off the main thread; a tap on a card acts on this rather than on the list's copy.
     */
    public LiveData<ExecuteStatus> getExecuteStatus(String taskId) {
        MutableLiveData<ExecuteStatus> data = new MutableLiveData<>();
        DB_READS.execute(() -> {
            ExecuteState state = AppDatabaseHolder.INSTANCE.getDatabase().taskStateDao().findById(taskId);
            data.postValue(state == null ? ExecuteStatus.None : ExecuteStatus.valueOf(state.status));
        });
        return data;
    }
}
