package com.ixvonix.lib;

import kotlin.ResultKt;

/**
 * The checks a resumed coroutine makes on the result it was given, each one Kotlin's own: a
 * failed result rethrows its exception, and a throwable is wrapped as a failed result.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception a failed result holds; a successful result passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A failed result holding the exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
