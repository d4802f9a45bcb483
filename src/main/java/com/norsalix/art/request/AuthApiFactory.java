/*
 * Zero-argument function behind RequestManager.authApi that builds the AuthApi Retrofit proxy. It
 * binds the proxy to the shared OkHttpClient from RequestManager.httpClient, the LoganSquare JSON
 * converter and the fixed user-service base URL.
 */
package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.ixvonix.lib.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AuthApiFactory extends Lambda implements Function0 {
    public static final AuthApiFactory INSTANCE;

    @Override
    public final Object invoke() {
        Object api = (new Retrofit.Builder()).client((OkHttpClient) RequestManager.httpClient.getValue()).addConverterFactory(LoganSquareConverterFactory.create()).baseUrl("https://user.colorbook.example/v1/").build().create(AuthApi.class);
        // Throws if Retrofit returned null, so the cast below never hands back null.
        KotlinIntrinsics.checkNotNullExpressionValue(api, "retrofit.create(AuthApi::class.java)");
        return (AuthApi) api;
    }

    static {
        AuthApiFactory instance = new AuthApiFactory();
        INSTANCE = instance;
    }

    public AuthApiFactory() {
        super(0);
    }
}
