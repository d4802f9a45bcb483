package com.ixvonix.lib;

/**
 * A flow operator's source side: collect runs the upstream into the given collector and returns
 * the suspension marker when it suspends, Unit when collection has finished. The continuation is
 * the caller's suspend frame.
 */
public interface FlowSource {
    Object collect(FlowCollector collector, Object continuation);
}
