package com.ixvonix.lib;

/** Receives the outcome of the cloud-save device check; onError when it could not run (e.g. not logged in). */
public interface DeviceInfoCallback {
    void onError(Throwable error);

    /** The cloud save was last written from another device. */
    void onDeviceChanged();

    /** Nothing is saved in the cloud yet: this device's data must be uploaded. */
    void onSyncRequired();

    /** The cloud save is this device's own: syncing only brings it up to date. */
    void onSyncOptional();
}
