package com.ixvonix.lib;

/** Receives the outcome of the cloud-save device check; onError when it could not run (e.g. not logged in). */
public interface DeviceInfoCallback {
    void onError(Throwable error);
}
