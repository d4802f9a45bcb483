package com.norsalix.art.request;

import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.SimilarResource;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Colouring-content requests on the main host; RequestManager builds it. */
public interface ColorApi {
    /** The pictures of one task list (a category), whole. */
    @GET("task/list")
    Call<ResultData<PaintingTaskBriefList>> getTaskList(@Query("key") String key);

    /** Pictures like the ones on one My Works page (0 in progress, 1 achieved). */
    @GET("task/similar")
    Call<ResultData<SimilarResource>> getSimilarTasks(@Query("type") int type);
}
