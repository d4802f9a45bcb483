package com.ixvonix.lib;

/**
 * The step a flow operator applies to each value: returns the new value, or the suspension
 * marker when it suspends.
 */
public interface FlowRunner {
    Object run(Object value, Object continuation);
}
