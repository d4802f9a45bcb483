/*
 * Keeps two lazily created LiveData. The first read of rankingList starts load(), while
 * rankingContent starts as an empty map. load runs on one background thread. It fetches the
 * leaderboards and posts them, or an empty list on failure. It then requests each keyed
 * leaderboard's pictures one after another and posts the whole map once at the end. getTasks reads
 * that map's current value for a key.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RankingItem;
import com.norsalix.art.model.RankingList;
import com.norsalix.art.model.RankingTaskList;
import com.norsalix.art.request.CommonApi;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Response;

/**
 * The ranking tab's data: the leaderboards ({@link #rankingList}) and, per leaderboard key, its
 * pictures in rank order ({@link #rankingContent}). Both are fetched from the content server on a
 * background thread the first time the list is read; a failed request leaves the list empty.
 */
public final class RankingListViewModel extends AndroidViewModel {
    /**
     * A single thread makes repeated load calls run one after another instead of overlapping.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Starting with an empty map lets getTasks return an empty list before any content is posted.
     */
    public final Lazy<MutableLiveData<Map<String, List<PaintingTaskBrief>>>> rankingContent =
            LazyKt.lazy(() -> new MutableLiveData<>(Collections.<String, List<PaintingTaskBrief>>emptyMap()));

    /**
     * The background task reads rankingList.getValue() again. LazyKt.lazy is synchronized by
     * default, so that read waits for this initializer to return and gets this same LiveData.
     */
    public final Lazy<MutableLiveData<List<RankingItem>>> rankingList = LazyKt.lazy(() -> {
        MutableLiveData<List<RankingItem>> data = new MutableLiveData<>();
        load();
        return data;
    });

    public RankingListViewModel(@NonNull Application application) {
        super(application);
    }

    /** Fetches the leaderboards, then each one's pictures. */
    public void load() {
        executor.execute(() -> {
            CommonApi api = RequestManager.INSTANCE.getCommonApi();
            List<RankingItem> items = new ArrayList<>();
            try {
                Response<ResultData<RankingList>> response = api.getRankingList().execute();
                ResultData<RankingList> body = response.body();
                // Only an HTTP success with a non-null body, errorCode 0 and non-null data counts;
                // anything else leaves items empty.
                if (response.isSuccessful() && body != null && body.errorCode == 0 && body.data != null) {
                    items.addAll(body.data.getRankingList());
                }
            } catch (Exception e) {
                LogUtils.debug("RankingListViewModel", "ranking list failed: " + e);
            }
            // The titles are posted before the per-leaderboard requests, so they can show while
            // content is still loading. postValue is used because this runs off the main thread.
            rankingList.getValue().postValue(items);
            Map<String, List<PaintingTaskBrief>> content = new LinkedHashMap<>();
            for (RankingItem item : items) {
                String key = item.getKey();
                // A leaderboard without a key gets no request and no content entry.
                if (key == null) {
                    continue;
                }
                try {
                    Response<ResultData<RankingTaskList>> response = api.getRankingTasks(key).execute();
                    ResultData<RankingTaskList> body = response.body();
                    if (response.isSuccessful() && body != null && body.errorCode == 0 && body.data != null) {
                        // A leaderboard whose request fails has no entry, so getTasks returns an
                        // empty list for it.
                        content.put(key, new ArrayList<>(body.data.getResources()));
                    }
                } catch (Exception e) {
                    LogUtils.debug("RankingListViewModel", "ranking " + key + " failed: " + e);
                }
            }
            // Posted once after every request finishes. For example, three leaderboards mean three
            // sequential requests and then one post, so no leaderboard's pictures appear earlier.
            rankingContent.getValue().postValue(content);
        });
    }

    /** The pictures of one leaderboard, empty while not loaded. */
    public List<PaintingTaskBrief> getTasks(String key) {
        // Reads the LiveData's current value; a posted map is seen here only after the main thread
        // has applied it.
        Map<String, List<PaintingTaskBrief>> content = rankingContent.getValue().getValue();
        List<PaintingTaskBrief> tasks = content == null ? null : content.get(key);
        return tasks == null ? Collections.<PaintingTaskBrief>emptyList() : tasks;
    }

    @Override
    protected void onCleared() {
        // shutdownNow interrupts a fetch in progress and drops any queued load.
        executor.shutdownNow();
    }
}
