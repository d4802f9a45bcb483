package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Response;

/**
 * The pictures of one daily card ({@link #key}, {@link #tag}), fetched from the content server on
 * a background thread the first time {@link #tasks} is read and again on each {@link #refresh()}.
 * A failed fetch posts an empty list, which the screen shows as its empty state.
 */
public final class DailyDetailViewModel extends AndroidViewModel {
    public final String key;
    public final int tag;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Lazy<MutableLiveData<List<PaintingTaskBrief>>> tasks = LazyKt.lazy(() -> {
        MutableLiveData<List<PaintingTaskBrief>> data = new MutableLiveData<>();
        load(data);
        return data;
    });

    public DailyDetailViewModel(@NonNull Application application, String key, int tag) {
        super(application);
        this.key = key;
        this.tag = tag;
    }

    /** Fetches the card's pictures again. */
    public void refresh() {
        load(tasks.getValue());
    }

    private void load(MutableLiveData<List<PaintingTaskBrief>> data) {
        executor.execute(() -> {
            List<PaintingTaskBrief> list = new ArrayList<>();
            try {
                Response<ResultData<DailyItem>> response = RequestManager.INSTANCE.getCommonApi().getDailyDetail(key).execute();
                ResultData<DailyItem> body = response.body();
                if (response.isSuccessful() && body != null && body.errorCode == 0 && body.data != null) {
                    for (PaintingTaskBrief brief : body.data.getTaskList()) {
                        brief.setDailyTag(tag);
                        list.add(brief);
                    }
                }
            } catch (Exception e) {
                LogUtils.debug("DailyDetailViewModel", "daily " + key + " failed: " + e);
            }
            data.postValue(list);
        });
    }

    @Override
    protected void onCleared() {
        executor.shutdownNow();
    }
}
