package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter and expression null checks, called from decompiled code.
 */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
