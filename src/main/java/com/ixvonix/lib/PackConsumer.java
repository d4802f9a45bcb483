package com.ixvonix.lib;

/**
 * Takes a paint pack once it is ready to be drawn.
 */
public interface PackConsumer {
    void onPackReady(Object pack);
}
