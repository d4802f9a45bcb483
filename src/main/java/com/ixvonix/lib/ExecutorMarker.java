package com.ixvonix.lib;

/** Told once a deferred dependency becomes available. */
public interface ExecutorMarker {
    void handle(AdEvent provider);
}
