/*
 * Resumption state for a suspended SuspendOps.runGuarded call: it stores the resumed result, flags
 * the label and reruns runGuarded with itself as the continuation, holding a handle and an error
 * alongside.
 */
package com.ixvonix.lib;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object result;
    public int label;
    public ResourceHandle handle;
    public Throwable error;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendOps.runGuarded(null, null, null, this);
    }

    public SuspendStateMachine(Continuation2 continuation) {
        super(continuation);
    }
}
