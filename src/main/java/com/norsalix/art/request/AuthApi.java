package com.norsalix.art.request;

import com.norsalix.art.model.EventReportResult;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Cloud save on the account host. Each call names its data type ("type_settings", ...). Small
 * records go as a JSON string in the form field "value"; large ones as a gzip file in the
 * multipart part "value". The answer's errorCode is 0 when the server kept the data.
 */
public interface AuthApi {
    @FormUrlEncoded
    @POST("data")
    Call<EventReportResult> postSetting(@Query("type") String type, @Field("value") String json);

    @FormUrlEncoded
    @POST("data")
    Call<EventReportResult> postSharedPreference(@Query("type") String type, @Field("value") String json);

    @FormUrlEncoded
    @POST("data")
    Call<EventReportResult> postAchievement(@Query("type") String type, @Field("value") String json);

    @FormUrlEncoded
    @POST("data")
    Call<EventReportResult> postAdTicketCount(@Query("type") String type, @Field("value") String json);

    @FormUrlEncoded
    @POST("data")
    Call<EventReportResult> postDeviceInfo(@Query("type") String type, @Field("value") String json);

    @FormUrlEncoded
    @POST("data")
    Call<EventReportResult> postHints(@Query("type") String type, @Field("value") String json);

    @FormUrlEncoded
    @POST("data")
    Call<EventReportResult> postDiamondCount(@Query("type") String type, @Field("value") String json);

    @Multipart
    @POST("data")
    Call<EventReportResult> postGift(@Query("type") String type, @Part MultipartBody.Part value);

    @Multipart
    @PUT("data")
    Call<EventReportResult> putMyWorkDara(@Query("type") String type, @Part MultipartBody.Part value);

    @Multipart
    @POST("data")
    Call<EventReportResult> postResourceState(@Query("type") String type, @Part MultipartBody.Part value);

    @Multipart
    @POST("data")
    Call<EventReportResult> postUnlockTaskInfo(@Query("type") String type, @Part MultipartBody.Part value);

    @Multipart
    @POST("data")
    Call<EventReportResult> postExecuteStates(@Query("type") String type, @Part MultipartBody.Part value);

    /**
     * Reads back what was last saved for the type: the JSON string or the gzip file as it was
     * posted. 404 when nothing is saved for it yet.
     */
    @GET("data")
    Call<ResponseBody> getData(@Query("type") String type);
}
