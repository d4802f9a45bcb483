package com.ixvonix.lib;

import java.util.concurrent.CancellationException;

/**
 * Thrown by a collector to stop its upstream early. The owner tells which collector asked for the
 * stop, so only that collector's operator swallows it.
 */
public final class AbortCollectException extends CancellationException {
    public final Object owner;

    public AbortCollectException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // An early stop is control flow, not an error: no stack trace is needed.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
