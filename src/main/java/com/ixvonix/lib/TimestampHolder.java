/*
 * Immutable holder for one long value.
 */
package com.ixvonix.lib;

public final class TimestampHolder {
    public final long timestampMs;

    public TimestampHolder(long timestampMs) {
        this.timestampMs = timestampMs;
    }
}
