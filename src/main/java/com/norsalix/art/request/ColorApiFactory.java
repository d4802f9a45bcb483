/*
 * Zero-argument function behind RequestManager.colorApi: invoking it delegates to
 * RequestManager.createColorApi with the production BASE_URL, so each call yields a new ColorApi
 * proxy on the shared client.
 */
package com.norsalix.art.request;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ColorApiFactory extends Lambda implements Function0 {
    public static final ColorApiFactory INSTANCE;

    @Override
    public final Object invoke() {
        RequestManager thiz = RequestManager.INSTANCE;
        return RequestManager.createColorApi(thiz, RequestManager.BASE_URL);
    }

    static {
        ColorApiFactory instance = new ColorApiFactory();
        INSTANCE = instance;
    }

    public ColorApiFactory() {
        super(0);
    }
}
