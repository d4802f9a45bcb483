package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * A festival's pictures (the category {@link #key}), fetched page by page ({@link #pageSize} a
 * page). {@link #getFestivals()} holds every picture loaded so far; paging stops once a page comes
 * back short. A failed page posts an error and may be asked for again.
 */
public final class FestivalViewModel extends AndroidViewModel {
    public final String key;
    public final int pageSize;
    private final MutableLiveData<ViewState> festivals = new MutableLiveData<>();
    private final List<PaintingTaskBrief> loaded = new ArrayList<>();
    private int loadedPages;
    private boolean hasMore = true;

    public FestivalViewModel(@NonNull Application application, String key, int pageSize) {
        super(application);
        this.key = key;
        this.pageSize = pageSize;
    }

    public LiveData<ViewState> getFestivals() {
        return festivals;
    }

    /**
     * Fetches page {@code page} (from 1) on the calling thread; only the page after those already
     * loaded is fetched.
     */
    public synchronized void loadPage(int page) {
        if (!hasMore || page != loadedPages + 1) {
            return;
        }
        try {
            Response<ResultData<PaintingTaskBriefList>> response =
                    RequestManager.INSTANCE.getCommonApi().getCategoryTasks(key, page, pageSize).execute();
            ResultData<PaintingTaskBriefList> body = response.body();
            if (!response.isSuccessful() || body == null || body.errorCode != 0 || body.data == null) {
                festivals.postValue(new ViewState(ResultStatus.ERROR, null, response.message()));
                return;
            }
            List<PaintingTaskBrief> list = body.data.getList();
            loaded.addAll(list);
            loadedPages = page;
            hasMore = list.size() >= pageSize;
            festivals.postValue(new ViewState(ResultStatus.SUCCESS, new ArrayList<>(loaded), null));
        } catch (Exception e) {
            festivals.postValue(new ViewState(ResultStatus.ERROR, null, e.getMessage()));
        }
    }
}
