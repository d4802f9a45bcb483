package com.ixvonix.lib;

import kotlin.coroutines.Continuation;

/**
 * A flow operator's source side: collect runs the upstream into the given collector and returns
 * the suspension marker when it suspends, Unit when collection has finished.
 */
public interface FlowSource {
    Object collect(FlowCollector collector, Continuation<Object> continuation);
}
