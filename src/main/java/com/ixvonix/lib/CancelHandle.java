package com.ixvonix.lib;

/**
 * Cancels a running load.
 */
public interface CancelHandle {
    void dispose();

    boolean isDisposed();
}
