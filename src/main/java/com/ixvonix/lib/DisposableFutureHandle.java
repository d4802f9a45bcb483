/*
 * Adapts a scheduled future to a coroutine disposable handle, so that disposing the handle cancels
 * the scheduled task.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.ScheduledFuture;

public final class DisposableFutureHandle implements DisposableHandle {
    public final ScheduledFuture<?> future;

    public DisposableFutureHandle (ScheduledFuture<?> future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        // Passing false lets a run already in progress finish; only runs that have not started are
        // stopped.
        future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + future + ']';
    }
}
