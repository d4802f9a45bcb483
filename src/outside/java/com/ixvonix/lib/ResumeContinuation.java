/*
 * Continuation frame that stores a resume value and re-enters its suspendable function.
 */
package com.ixvonix.lib;

public final class ResumeContinuation extends ContinuationFrame {
    public SuspendableFunction caller;
    public final SuspendableFunction function;
    public int label;
    public SuspendState suspendState;
    public Object result;

    public ResumeContinuation(SuspendableFunction suspendableFunction, ContinuationFrame continuation) {
        super(continuation);
        this.function = suspendableFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then calls execute with a null
        // first argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.function.execute(null, this);
    }
}
