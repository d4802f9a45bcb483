package com.ixvonix.lib;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

/**
 * Device checks started from a screen, by kind. 3 (activity, SyncListener): before uploading all
 * data; a save from another device asks the user, else everything is uploaded. 4 (activity, data
 * type): before uploading one type; a save from another device asks the user, else the type is
 * uploaded.
 */
public final class ActivityTaskCallback implements CloudSaveService.DeviceInfoListener, DeviceInfoCallback {
    private final int kind;
    private final FragmentActivity activity;
    private final Object argument;

    public ActivityTaskCallback(int kind, FragmentActivity activity, Object argument) {
        this.kind = kind;
        this.activity = activity;
        this.argument = argument;
    }

    private MultiTypeCallback login() {
        return new MultiTypeCallback(kind, activity, argument);
    }

    // Kind 3: the raw device info.
    @Override
    public void onDeviceInfo(String remoteDeviceId) {
        if (remoteDeviceId != null && !remoteDeviceId.isEmpty()
                && !remoteDeviceId.equals(DataSyncManager.getSavedGameDeviceId(activity))) {
            login().showLogInDialog();
        } else {
            login().uploadAll();
        }
    }

    @Override
    public void onDeviceInfoFailed(Throwable error) {
        login().onLoginFailed();
    }

    // Kind 4: the outcome of DeviceInfoCheck.
    @Override
    public void onError(Throwable error) {
        Log.w("Xj0", "check device before " + argument + " failed: " + error.getMessage());
    }

    @Override
    public void onDeviceChanged() {
        login().showLogInDialog();
    }

    @Override
    public void onSyncRequired() {
        DataSyncManager.uploadDataToOnline(activity, (String) argument);
    }

    @Override
    public void onSyncOptional() {
        DataSyncManager.uploadDataToOnline(activity, (String) argument);
    }
}
