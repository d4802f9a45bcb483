/*
 * Holds resumable state for a suspending Flow collect. invokeSuspend saves the resumed result,
 * sets the label's top bit, and calls collect on the stored flow again with a null collector and
 * itself as continuation.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl
{
    public int label;
    public Object result;
    public FlowCollector pendingValue;
    public final Flow flow;
    public Flow pendingCollector;

    public FlowCollectContinuation(Flow flow, Continuation completion)
    {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        label |= 0x80000000;
        return flow.collect(null, this);
    }
}
