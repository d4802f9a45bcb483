package com.ixvonix.lib;

/**
 * Told when a log-out has finished, whether or not it succeeded.
 */
public interface LogoutCallback {
    void onFinished();
}
