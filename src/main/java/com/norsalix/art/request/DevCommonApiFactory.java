/*
 * Zero-argument function behind RequestManager.devCommonApi: it builds a CommonApi through
 * RequestManager.createCommonApi against DEV_BASE_URL, the plain-HTTP development host, rather
 * than BASE_URL.
 */
package com.norsalix.art.request;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DevCommonApiFactory extends Lambda implements Function0 {
    public static final DevCommonApiFactory INSTANCE;

    @Override
    public final Object invoke() {
        return RequestManager.createCommonApi(RequestManager.INSTANCE, RequestManager.DEV_BASE_URL);
    }

    static {
        DevCommonApiFactory instance = new DevCommonApiFactory();
        INSTANCE = instance;
    }

    public DevCommonApiFactory() {
        super(0);
    }
}
