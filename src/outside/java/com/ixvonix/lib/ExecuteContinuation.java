/*
 * Continuation for an execute call on a SuspendableFunction, holding the saved function, state,
 * result and label between resumptions. On resume it records the result, sets the top bit of
 * label, and calls execute again with this same object.
 */
package com.ixvonix.lib;

public final class ExecuteContinuation extends ContinuationImpl {
    public SuspendableFunction savedFunction;
    public CallState savedState;
    public Object result;
    public int label;
    public final SuspendableFunction owner;

    public ExecuteContinuation(SuspendableFunction suspendableFunction, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = suspendableFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; the other bits of label are left unchanged for execute to read.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument; execute takes what it needs from the fields of this
        // continuation.
        return this.owner.execute(null, this);
    }
}
