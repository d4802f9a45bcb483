/*
 * Zero-argument function behind RequestManager.subscribeApi that builds the SubscribeApi Retrofit
 * proxy. It uses the shared OkHttpClient from RequestManager.httpClient, the LoganSquare converter
 * and the fixed subscription-service base URL.
 */
package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.ixvonix.lib.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SubscribeApiFactory extends Lambda implements Function0 {
    public static final SubscribeApiFactory INSTANCE;

    @Override
    public final Object invoke() {
        Object api = (new Retrofit.Builder()).client((OkHttpClient) RequestManager.httpClient.getValue()).addConverterFactory(LoganSquareConverterFactory.create()).baseUrl("https://subscribe.colorbook.example/v1/").build().create(SubscribeApi.class);
        // Throws if Retrofit returned null, so callers of the lazy never receive null.
        KotlinIntrinsics.checkNotNullExpressionValue(api, "retrofit.create(SubscribeApi::class.java)");
        return (SubscribeApi) api;
    }

    static {
        SubscribeApiFactory instance = new SubscribeApiFactory();
        INSTANCE = instance;
    }

    public SubscribeApiFactory() {
        super(0);
    }
}
