package com.ixvonix.lib;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Collects an upstream flow for a downstream collector, passing each value through the runner's
 * step first (a flow map operator).
 */
public final class FlowCollectAdapter implements FlowCollector {
    private final FlowCollector downstream;
    private final FlowRunner runner;
    private final int kind;

    public FlowCollectAdapter(FlowCollector downstream, FlowRunner runner, int kind) {
        this.downstream = downstream;
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Object continuation) {
        Object mapped = runner.run(value, continuation);
        if (mapped == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return mapped;
        }
        return downstream.emit(mapped, continuation);
    }
}
