/*
 * Holds the app's HTTP APIs: each public static LazyValue wraps one factory function, and every
 * factory binds its Retrofit proxy to the single OkHttpClient held by httpClient. Static fields
 * are initialised in the order written, so httpClient is assigned after the API lazies. No factory
 * may be invoked during class initialisation, or it would read httpClient before it is set.
 * createCommonApi and createColorApi are the builders that the common and color factories,
 * production and dev, call.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.LazyUtils;
import com.ixvonix.lib.LazyValue;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class RequestManager {
    public static final String TAG = RequestManager.class.getSimpleName();

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes; the product fits in an int before widening to long.
     */
    public static final long CACHE_SIZE = 50 * 1024 * 1024;//50M

    @NotNull
    public static final String DEV_BASE_URL = "http://dev-api.colorbook.example/v1/";
    @NotNull
    public static final String BASE_URL = "https://api-new.colorbook.example/v1/";

    @NotNull
    public static final RequestManager INSTANCE;


    static {
        INSTANCE = new RequestManager();
    }

    /**
     * Builds a new Retrofit instance on every call. Retrofit requires the base URL to end in '/',
     * which BASE_URL and DEV_BASE_URL both do.
     */
    public static final CommonApi createCommonApi(RequestManager thiz, String url) {
        Object api = new Retrofit.Builder().client((OkHttpClient) httpClient.getValue())
                .addConverterFactory(LoganSquareConverterFactory.create()).baseUrl(url).build().create(CommonApi.class);
        KotlinIntrinsics.checkNotNullExpressionValue(api, "retrofit.create(CommonApi::class.java)");
        return (CommonApi) api;
    }

    public static final ColorApi createColorApi(RequestManager thiz, String url) {
        Object api = new Retrofit.Builder().client((OkHttpClient) httpClient.getValue())
                .addConverterFactory(LoganSquareConverterFactory.create()).baseUrl(url).build().create(ColorApi.class);
        KotlinIntrinsics.checkNotNullExpressionValue(api, "retrofit.create(ColorApi::class.java)");
        return (ColorApi) api;
    }

    @NotNull
    public final synchronized AuthApi getAuthApi() {
        return (AuthApi) authApi.getValue();
    }

    @NotNull
    public final synchronized CommonApi getCommonApi() {
        return (CommonApi) commonApi.getValue();
    }

    @NotNull
    public static final LazyValue commonApi = LazyUtils.lazy(CommonApiFactory.INSTANCE);
    @NotNull
    public static final LazyValue colorApi = LazyUtils.lazy(ColorApiFactory.INSTANCE);
    @NotNull
    public static final LazyValue authApi = LazyUtils.lazy(AuthApiFactory.INSTANCE);

    // the dev color api is created lazily but never kept
    static {
        LazyUtils.lazy(DevColorApiFactory.INSTANCE);
    }

    @NotNull
    public static final LazyValue devCommonApi = LazyUtils.lazy(DevCommonApiFactory.INSTANCE);
    @NotNull
    public static final LazyValue subscribeApi = LazyUtils.lazy(SubscribeApiFactory.INSTANCE);
    @NotNull
    public static final LazyValue httpClient = LazyUtils.lazy(HttpClientFactory.INSTANCE);

    // the converter factory is created lazily but never kept
    static {
        LazyUtils.lazy(ConverterFactoryProvider.INSTANCE);
    }

    @JsonObject
    public static final class Error {
        @JsonField
        public int errorCode;
        @JsonField
        @Nullable
        public String errorMsg;

    }
}
