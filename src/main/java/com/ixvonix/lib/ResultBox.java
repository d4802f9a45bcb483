package com.ixvonix.lib;

/**
 * Holds one Result (a value, or a failure made by ResultChecks.failureOf) so that it can be kept
 * in a map.
 */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
