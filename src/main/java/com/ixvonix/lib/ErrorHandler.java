package com.ixvonix.lib;

/**
 * Receives a failure to handle.
 */
public interface ErrorHandler {
    void handleError(Throwable error);
}
