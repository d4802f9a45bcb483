package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null checks the princess event dialog calls by this name; each one is Kotlin's own
 * {@link Intrinsics} check.
 */
public final class NullSafety {
    private NullSafety() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws UninitializedPropertyAccessException for a lateinit property read before it was set. */
    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
