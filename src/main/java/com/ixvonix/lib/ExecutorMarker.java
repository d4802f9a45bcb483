package com.ixvonix.lib;

/** Hears when a deferred value ({@link AdEvent}) becomes available. */
public interface ExecutorMarker {
    void handle(AdEvent event);
}
