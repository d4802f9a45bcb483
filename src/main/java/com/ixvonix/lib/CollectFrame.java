package com.ixvonix.lib;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The suspend frame of a resumable collect: the label says where collect stopped, result holds
 * what the resume brought and sink the collector collect was waiting on. Resuming marks the frame
 * (sign bit of the label) and runs collect again on it; its outcome goes to the caller's frame.
 */
public final class CollectFrame implements Continuation<Object> {
    private final FlowSource owner;
    private final Continuation<Object> completion;
    public int label;
    public Object result;
    public Object sink;

    @SuppressWarnings("unchecked")
    public CollectFrame(FlowSource owner, Object completion) {
        this.owner = owner;
        this.completion = (Continuation<Object>) completion;
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        Object done;
        try {
            done = owner.collect(null, this);
        } catch (Throwable error) {
            completion.resumeWith(ResultKt.createFailure(error));
            return;
        }
        if (done != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // A successful Result is the value itself.
            completion.resumeWith(done);
        }
    }
}
