package com.ixvonix.lib;

/**
 * A cold stream of values, delivered to a collector when collected. collect returns the
 * suspension marker when it suspends.
 */
public interface Flow {
    Object collect(FlowCollector collector, Object continuation);
}
