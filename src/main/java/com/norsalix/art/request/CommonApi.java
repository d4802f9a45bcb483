package com.norsalix.art.request;

import com.norsalix.art.model.DailyBadgeList;
import com.norsalix.art.banner.BannerInfoList;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.ServerData;
import com.norsalix.art.model.RankingList;
import com.norsalix.art.model.RankingTaskList;
import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItemResponse;
import com.norsalix.art.model.ModuleEvent;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.ServerData;
import com.norsalix.art.model.RankingList;
import com.norsalix.art.model.RankingTaskList;

/** Content and event requests on the main host (BASE_URL, or DEV_BASE_URL for devCommonApi). */
public interface CommonApi {
    /** Leaves the e-mail address a user gave for an event's prize. */
    @FormUrlEncoded
    @POST("event/email")
    Call<ResultData<Object>> eventEmail(@Field("eventKey") String eventKey, @Field("email") String email);

    /** One page (from 1) of daily badges; DailyBadgeDataSource always passes platform 2. */
    @GET("daily/badge/list")
    Call<ResultData<DailyBadgeList>> getDailyBadgeList(@Query("page") int page, @Query("size") int size, @Query("platform") int platform);

    /** Every event the server knows, old and current (the events tab and the event repository). */
    @GET("event/list")
    Call<ResultData<EventAllItemList>> getEventList();

    /** One event by its key. */
    @GET("event/detail")
    Call<ResultData<EventItemResponse>> getEvent(@Query("eventKey") String eventKey);

    /** One module (explorer) event's content by its theme id: its groups and their tasks. */
    @GET("module/detail")
    Call<ResultData<ModuleEvent>> getModuleEvent(@Query("themeId") String themeId);


    /** The leaderboards the ranking tab lists (titles, banners, update times). */
    @GET("leaderboard/list")
    Call<ResultData<RankingList>> getRankingList();

    /** The pictures of one leaderboard, in rank order. */
    @GET("leaderboard/resources/{key}")
    Call<ResultData<RankingTaskList>> getRankingTasks(@Path("key") String key);

    /** One daily card with its pictures. */
    @GET("daily/detail/{key}")
    Call<ResultData<DailyItem>> getDailyDetail(@Path("key") String key);

    /** The server's clock (today's date), which date-bound events such as the check-in follow. */
    @GET("server/data")
    Call<ResultData<ServerData>> getServerData();

    /** One page (from 1) of a category's pictures. */
    @GET("category/resources")
    Call<ResultData<PaintingTaskBriefList>> getCategoryTasks(@Query("key") String key, @Query("page") int page, @Query("size") int size);

    /** The home screen's banner list for this build's key. */
    @GET("banner/list")
    Call<ResultData<BannerInfoList>> getBannerData(@Query("key") String key);

    /** Counts one more like on a news post. */
    @FormUrlEncoded
    @POST("news/like")
    Call<ResultData<Object>> uploadNewsLikeCount(@Field("id") String id);
}
