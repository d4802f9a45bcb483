package com.ixvonix.lib;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueEmitter flow;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resume, so emit continues with this frame's saved state.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }

    public EmitContinuation(ValueEmitter flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }
}
