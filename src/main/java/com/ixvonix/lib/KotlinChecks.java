package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null checks the decompiled classes call by this name; each one is Kotlin's own
 * {@link Intrinsics} check.
 */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    /** Parameter null check: throws NullPointerException naming the parameter. */
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Same parameter null check, under the name some callers use. */
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Same parameter null check, under the name some callers use. */
    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Platform-call result null check: throws NullPointerException naming the expression. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Same result null check, under the name some callers use. */
    public static void requireValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws UninitializedPropertyAccessException for a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** True when both are null or the first equals the second. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Today's lucky-flop count row, or null before the first flip of the day. */
    public static com.norsalix.art.database.entity.LuckyFlopCountInfo findLuckyFlopCountInfo(LuckyFlopDao dao) {
        return dao.findByDate(ToastMaker.formatDate(3, 0L));
    }

    /** Null check of a value known to be set (Kotlin's !!): throws NullPointerException. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Same result null check, under the name some callers use. */
    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** The lateinit check under the names some callers use. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The result null check under the names some callers use. */
    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
