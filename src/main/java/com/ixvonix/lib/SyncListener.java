package com.ixvonix.lib;

/** Told how a cloud-save sync or upload ended; onError when it could not run (e.g. not logged in). */
public interface SyncListener {
    void onError(Throwable error);
}
