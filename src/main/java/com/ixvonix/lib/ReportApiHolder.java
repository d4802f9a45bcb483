package com.ixvonix.lib;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.norsalix.art.request.ReportEventApi;
import com.norsalix.art.request.RequestManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The event-report API, built once on first use on the shared HTTP client. The code names no
 * host of its own for it, so it goes to the main host (RequestManager.BASE_URL).
 */
public final class ReportApiHolder {
    public static final Object lock = new Object();

    public static final Lazy api = LazyKt.lazy(() -> new Retrofit.Builder()
            .client((OkHttpClient) RequestManager.httpClient.getValue())
            .addConverterFactory(LoganSquareConverterFactory.create())
            .baseUrl(RequestManager.BASE_URL)
            .build()
            .create(ReportEventApi.class));

    private ReportApiHolder() {
    }
}
