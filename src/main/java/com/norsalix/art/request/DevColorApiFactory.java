/*
 * Zero-argument function that builds a ColorApi through RequestManager.createColorApi against
 * DEV_BASE_URL, the plain-HTTP development host, instead of the production BASE_URL.
 * RequestManager passes it to LazyUtils.lazy in a static block.
 */
package com.norsalix.art.request;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DevColorApiFactory extends Lambda implements Function0 {
    public static final DevColorApiFactory INSTANCE;

    @Override
    public final Object invoke() {
        return RequestManager.createColorApi(RequestManager.INSTANCE, RequestManager.DEV_BASE_URL);
    }

    static {
        DevColorApiFactory instance = new DevColorApiFactory();
        INSTANCE = instance;
    }

    public DevColorApiFactory() {
        super(0);
    }
}
