package com.ixvonix.lib;

import java.util.concurrent.CompletableFuture;

/** A future completed from outside: by the value a task returns, or by the exception it threw. */
public final class CallbackFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
