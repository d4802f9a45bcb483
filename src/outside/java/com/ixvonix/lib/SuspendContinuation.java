/*
 * Holds the resume state for a suspending call to the handler. When resumed, it records the result
 * and calls the handler again with itself, so the call can continue where it stopped.
 */
package com.ixvonix.lib;

public final class SuspendContinuation
extends ContinuationImpl {
    public int suspendState;
    public Object result;
    public final SuspendingHandler delegate;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int n = this.suspendState;
        // The sign bit marks the handler call as a resumption.
        this.suspendState = n |= Integer.MIN_VALUE;
        // The handler receives null and this continuation, whose result field carries the resumed
        // value. For example, a state of 1 has by now become 0x80000001, a negative int.
        return this.delegate.handle(null, this);
    }

    public SuspendContinuation(SuspendingHandler handler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.delegate = handler;
    }
}
