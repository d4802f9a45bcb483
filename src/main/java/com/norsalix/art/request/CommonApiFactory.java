/*
 * Zero-argument function behind RequestManager.commonApi, which getCommonApi reads: invoking it
 * delegates to RequestManager.createCommonApi with the production BASE_URL, giving a new CommonApi
 * proxy on the shared client.
 */
package com.norsalix.art.request;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CommonApiFactory extends Lambda implements Function0 {
    public static final CommonApiFactory INSTANCE;

    @Override
    public final Object invoke() {
        RequestManager thiz = RequestManager.INSTANCE;
        return RequestManager.createCommonApi(thiz, RequestManager.BASE_URL);
    }

    static {
        CommonApiFactory instance = new CommonApiFactory();
        INSTANCE = instance;
    }

    public CommonApiFactory() {
        super(0);
    }
}
