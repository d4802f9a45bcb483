package com.norsalix.art.request;

import com.norsalix.art.model.DailyBadgeList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Content and event requests on the main host (BASE_URL, or DEV_BASE_URL for devCommonApi). */
public interface CommonApi {
    /** Leaves the e-mail address a user gave for an event's prize. */
    @FormUrlEncoded
    @POST("event/email")
    Call<ResultData<Object>> eventEmail(@Field("eventKey") String eventKey, @Field("email") String email);

    /** One page (from 1) of daily badges; DailyBadgeDataSource always passes platform 2. */
    @GET("daily/badge/list")
    Call<ResultData<DailyBadgeList>> getDailyBadgeList(@Query("page") int page, @Query("size") int size, @Query("platform") int platform);

    /** The server's date and settings for today (MultiTypeCallback.loadServerData). */
    @GET("server/data")
    Call<ResultData<com.norsalix.art.model.ServerData>> getServerData();
}
