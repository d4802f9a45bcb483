package com.ixvonix.lib;

/**
 * Told how a cloud-save sync or upload ended: onSuccess, or onError when it failed or could not
 * run (e.g. not logged in). The same listener the login flow names LoginResultListener.
 */
public interface SyncListener extends LoginResultListener {
    void onSuccess();

    void onError(Throwable error);
}
