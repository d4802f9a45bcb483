package com.ixvonix.lib;

/**
 * Told how a login-and-sync step ended.
 */
public interface LoginResultListener {
    void onSuccess();

    void onError(Throwable error);
}
