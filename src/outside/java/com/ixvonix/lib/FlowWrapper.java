/*
 * Adapts a DataFlow to the fusible, cancellable operator interfaces. collect delegates directly to
 * the wrapped flow, and fuse hands this wrapper to FlowFusion.
 */
package com.ixvonix.lib;

public final class FlowWrapper implements FusibleSource, CancellableSource, FlowOperator {

    public final DataFlow flow;

    public FlowWrapper(DataFlow flow) {
        this.flow = flow;
    }

    @Override
    public final Object collect(DataCollector collector, Resumable continuation) {
        return this.flow.collect(collector, continuation);
    }

    @Override
    public final ChannelSource fuse(TaskContext context, int i, OverflowPolicy capacity) {
        return FlowFusion.fuse(this, context, i, capacity);
    }
}
