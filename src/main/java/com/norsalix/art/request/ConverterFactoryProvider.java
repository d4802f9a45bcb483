/*
 * Zero-argument function that returns a new LoganSquareConverterFactory on each invoke.
 * RequestManager passes INSTANCE to LazyUtils.lazy in a static block, while the Retrofit builders
 * in this package call LoganSquareConverterFactory.create() directly.
 */
package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ConverterFactoryProvider extends Lambda implements Function0 {
    public static final ConverterFactoryProvider INSTANCE;

    @Override
    public final Object invoke() {
        return LoganSquareConverterFactory.create();
    }

    static {
        ConverterFactoryProvider instance = new ConverterFactoryProvider();
        INSTANCE = instance;
    }

    public ConverterFactoryProvider() {
        super(0);
    }
}
