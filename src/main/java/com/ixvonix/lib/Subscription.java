package com.ixvonix.lib;

/**
 * The link between a source and its subscriber; disposing it stops further delivery.
 */
public interface Subscription {
    void dispose();

    boolean isDisposed();
}
