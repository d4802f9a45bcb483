package com.ixvonix.lib;

import android.content.Context;

/**
 * Compares the device that last wrote the cloud save with this one: nothing saved yet means this
 * device's data must be uploaded, the same device means a sync is optional, another device is
 * reported as a device change.
 */
public final class DeviceInfoCheck implements CloudSaveService.DeviceInfoListener {
    private final Context context;
    private final DeviceInfoCallback callback;

    public DeviceInfoCheck(Context context, DeviceInfoCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onDeviceInfo(String remoteDeviceId) {
        if (remoteDeviceId == null || remoteDeviceId.isEmpty()) {
            callback.onSyncRequired();
        } else if (remoteDeviceId.equals(DataSyncManager.getSavedGameDeviceId(context))) {
            callback.onSyncOptional();
        } else {
            callback.onDeviceChanged();
        }
    }

    @Override
    public void onDeviceInfoFailed(Throwable error) {
        callback.onError(error);
    }
}
