package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts the app's coroutine jobs: kotlinx's launch and runBlocking, called the way compiled
 * Kotlin calls them with default arguments.
 */
public final class FuriousRacingEventFragmentFactory {
    private FuriousRacingEventFragmentFactory() {
    }

    /**
     * Starts the block in the scope. Bits of {@code defaults} mark left-out arguments: 1 the
     * context (none added to the scope's), 2 the start mode (start at once).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        CoroutineContext launchContext = (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    /** Runs the block to its end on this thread and returns its result. */
    public static <T> T runBlockingTask(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            // Kotlin callers see the interruption as thrown; so do these.
            throw FuriousRacingEventFragmentFactory.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable throwable) throws E {
        throw (E) throwable;
    }

    /** The arguments an error report carries: the error's class and message, then extra if any. */
    public static Object[] toEventArgs(Throwable error, Object extra) {
        String name = error != null ? error.getClass().getName() : null;
        String message = error != null ? error.getMessage() : null;
        return extra != null ? new Object[]{name, message, extra} : new Object[]{name, message};
    }
}
