package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Kotlin's coroutine builders for Java callers (launch in the compiled default-argument form, and runBlocking). */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** {@link CoroutineBuilders#launch}: null context or start take the defaults; {@code mask} is the compiled call's mask. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return CoroutineBuilders.launch(scope, context, start, block, mask);
    }

    /**
     * Runs the block on the context and blocks the calling thread until it finishes; returns its
     * result. An interrupt of the waiting thread ends the wait as a cancellation (the thread stays
     * interrupted).
     */
    public static <T> T runBlocking(CoroutineContext context,
                                    Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new java.util.concurrent.CancellationException("interrupted while blocking");
        }
    }
}
