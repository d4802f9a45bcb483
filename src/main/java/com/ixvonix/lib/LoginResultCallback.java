package com.ixvonix.lib;

/**
 * Told how a cloud-save account step (log in, log out) went: onComplete once it has been started,
 * then onSuccess or onFailed.
 */
public interface LoginResultCallback {
    void onComplete();

    void onSuccess();

    void onFailed(Throwable error);
}
