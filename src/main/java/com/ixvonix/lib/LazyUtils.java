/*
 * Wraps Kotlin's lazy delegate in this package's LazyValue type.
 */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy(initializer): synchronized, computed once on the first getValue.
 */
public final class LazyUtils {
    private LazyUtils() {
    }

    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        // The anonymous wrapper only forwards; isInitialized stays false until a getValue call has
        // finished the initializer, and it never runs the initializer itself.
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
