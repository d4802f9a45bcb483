package com.ixvonix.lib;

public final class FlowCollectContinuation extends ContinuationImpl
{
    public int label;
    public Object result;
    public CollectorHandle pendingValue;
    public final CollectingFlow flow;
    public CollectingFlow pendingCollector;

    public FlowCollectContinuation(CollectingFlow flow, Continuation completion)
    {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // The OR sets only the top bit of label and leaves the lower bits as they were before the
        // resume.
        label |= 0x80000000;
        return flow.collect(null, this);
    }
}
