package com.ixvonix.lib;

import java.util.concurrent.ScheduledFuture;

public final class DisposableFutureHandle implements DisposableResource {
    public final ScheduledFuture<?> future;

    public DisposableFutureHandle (ScheduledFuture<?> future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        // false lets a run already in progress finish, and only pending runs are cancelled.
        future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + future + ']';
    }
}
