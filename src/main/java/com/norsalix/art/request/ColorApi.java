package com.norsalix.art.request;

import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.SimilarResource;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Colouring-content requests on the main host; RequestManager builds it. */
public interface ColorApi {
    /** The pictures of one task list (a category), whole. */
    @GET("task/list/{key}")
    Call<ResultData<PaintingTaskBriefList>> getTaskList(@Path("key") String key);

    /**
     * One page (from 1) of a task list; the whole gallery when the key is empty. A cacheControl of
     * "no-cache" skips the HTTP cache; null sends no header.
     */
    @GET("task/page/{page}")
    Call<ResultData<PaintingTaskBriefList>> getTaskListPage(@Path("page") int page, @Query("key") String key,
                                                            @Query("size") int size,
                                                            @Header("Cache-Control") String cacheControl);

    /** Pictures like the ones on one My Works page (0 in progress, 1 achieved). */
    @GET("task/similar")
    Call<ResultData<SimilarResource>> getSimilarTasks(@Query("type") int type);
}
