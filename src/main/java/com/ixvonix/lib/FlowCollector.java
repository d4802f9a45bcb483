package com.ixvonix.lib;

/**
 * Takes the values of a flow one at a time. emit returns the suspension marker when it suspends,
 * anything else when it is done with the value.
 */
public interface FlowCollector {
    Object emit(Object value, Object continuation);
}
