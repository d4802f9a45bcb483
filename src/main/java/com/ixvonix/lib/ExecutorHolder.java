/*
 * Base for coroutine dispatchers that can be closed and that expose the Executor they run work on.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorHolder extends CoroutineDispatcher implements Closeable, AutoCloseable {
    public abstract Executor getExecutor();

    static {
        Intrinsics.checkNotNullParameter(CoroutineDispatcher.Key, "baseKey");
    }
}
