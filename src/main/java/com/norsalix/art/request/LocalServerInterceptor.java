package com.norsalix.art.request;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sends the requests for the app's server hosts ({@code *.colorbook.example}) to the base URL that
 * the system property {@link #PROPERTY} names, as {@code <base><host's first label><path>}: e.g.
 * {@code https://user.colorbook.example/v1/data?type=t} goes to {@code <base>user/v1/data?type=t}.
 * With the property unset, or for any other host, the request goes out unchanged.
 */
public final class LocalServerInterceptor implements Interceptor {
    public static final String PROPERTY = "colorbook.server";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String base = System.getProperty(PROPERTY);
        HttpUrl url = request.url();
        if (base == null || base.isEmpty() || !url.host().endsWith(".colorbook.example")) {
            return chain.proceed(request);
        }
        String label = url.host().substring(0, url.host().indexOf('.'));
        String query = url.encodedQuery();
        HttpUrl target = HttpUrl.get(base).resolve(label + url.encodedPath() + (query != null ? "?" + query : ""));
        return chain.proceed(request.newBuilder().url(target).build());
    }
}
