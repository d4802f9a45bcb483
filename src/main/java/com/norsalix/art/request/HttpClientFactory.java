/*
 * Zero-argument function wrapped by RequestManager.httpClient that builds the OkHttpClient every
 * Retrofit API in this package is bound to. Before building, it resolves an Android Context twice,
 * once for the disk cache directory and once for RequestInterceptor. Each time it tries the
 * referent of ContextCache.reference, then AppContextHelper.getContext(), then
 * PaintingApplication.instance.
 */
package com.norsalix.art.request;

import android.content.Context;

import com.ixvonix.lib.AppContextHelper;
import com.ixvonix.lib.ContextCache;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;
import com.ixvonix.lib.RequestInterceptor;
import com.norsalix.art.PaintingApplication;

import java.io.File;
import java.lang.ref.Reference;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Builds the one OkHttpClient shared by every API: 15 s connect timeout, 50 MB disk cache under
 * "request-cache", redirects followed, and RequestInterceptor and LocalServerInterceptor added.
 */
public final class HttpClientFactory extends Lambda implements Function0 {
    public static final HttpClientFactory INSTANCE;

    @Override
    public final Object invoke() {
        Reference cacheContextRef = ContextCache.reference;
        Context storedCacheContext;
        Context cacheContext;
        // A null reference and a cleared referent both fall through to AppContextHelper; the
        // application singleton is used only when that also gives null.
        if (cacheContextRef != null) {
            storedCacheContext = cacheContextRef == null ? null : (Context) cacheContextRef.get();
            if (storedCacheContext != null) {
                cacheContext = storedCacheContext;
            } else {
                cacheContext = AppContextHelper.getContext();
            }
        } else {
            cacheContext = AppContextHelper.getContext();
        }

        if (cacheContext == null) {
            cacheContext = PaintingApplication.instance;
            // Throws if none of the three routes produced a Context, so getDiskCacheDir is never
            // called with null.
            KotlinIntrinsics.checkNotNull(cacheContext);
        }

        File file = FileUtils.getDiskCacheDir(cacheContext, "request-cache");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Resolved again instead of reusing cacheContext, so the interceptor gets whatever the
        // cached reference holds at this point.
        Reference interceptorContextRef = ContextCache.reference;
        Context storedInterceptorContext;
        Context interceptorContext;
        if (interceptorContextRef != null) {
            storedInterceptorContext = interceptorContextRef == null ? null : (Context) interceptorContextRef.get();
            if (storedInterceptorContext != null) {
                interceptorContext = storedInterceptorContext;
            } else {
                interceptorContext = AppContextHelper.getContext();
            }
        } else {
            interceptorContext = AppContextHelper.getContext();
        }

        if (interceptorContext == null) {
            interceptorContext = PaintingApplication.instance;
            KotlinIntrinsics.checkNotNull(interceptorContext);
        }
        // OkHttp runs application interceptors in the order they are added, so RequestInterceptor
        // handles each outgoing request before LocalServerInterceptor.
        builder = builder.addInterceptor(new RequestInterceptor(interceptorContext));
        builder = builder.addInterceptor(new LocalServerInterceptor());

        builder = builder.connectTimeout(15L, TimeUnit.SECONDS);
        long cacheSize = RequestManager.CACHE_SIZE;
        // The Cache limit is in bytes; CACHE_SIZE works out to 52,428,800.
        builder = builder.cache(new Cache(file, cacheSize));
        builder = builder.followRedirects(true);
        OkHttpClient client = builder.build();
        return client;
    }

    static {
        HttpClientFactory instance = new HttpClientFactory();
        INSTANCE = instance;
    }

    public HttpClientFactory() {
        super(0);
    }
}
