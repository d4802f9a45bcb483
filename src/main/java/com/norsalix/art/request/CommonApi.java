package com.norsalix.art.request;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Content and event requests on the main host (BASE_URL, or DEV_BASE_URL for devCommonApi). */
public interface CommonApi {
    /** Leaves the e-mail address a user gave for an event's prize. */
    @FormUrlEncoded
    @POST("event/email")
    Call<ResultData<Object>> eventEmail(@Field("eventKey") String eventKey, @Field("email") String email);
}
