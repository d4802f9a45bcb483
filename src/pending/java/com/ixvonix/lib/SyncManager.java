package com.ixvonix.lib;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * How screens ask cloud save to keep a changed data type: a device check first, then the type is
 * uploaded unless the save belongs to another device (a screen then asks the user). The four
 * request names are the ones the screens use; all do the same.
 */
public final class SyncManager {
    public static final SyncManager INSTANCE = new SyncManager();

    private SyncManager() {
    }

    /** The device check's outcomes as the log-in screen names them; onFailure is onError. */
    public interface DeviceCheckCallback extends DeviceInfoCallback {
        void onFailure(Throwable error);

        @Override
        default void onError(Throwable error) {
            onFailure(error);
        }
    }

    public static void requestSync(Context context, String type) {
        if (context instanceof FragmentActivity) {
            DataSyncManager.checkDeviceInfo(context, new ActivityTaskCallback(4, (FragmentActivity) context, type));
        } else {
            DataSyncManager.checkDeviceInfoWithSource(context, type);
        }
    }

    public static void syncPrefs(Context context, String type) {
        requestSync(context, type);
    }

    public static void sync(Context context, String type) {
        requestSync(context, type);
    }

    public static void onDataChanged(Context context, String type) {
        requestSync(context, type);
    }

    public static void setSyncStatus(Context context, String state) {
        DataSyncManager.setLastSyncState(context, state);
    }

    public static void checkDeviceInfo(Context context, DeviceCheckCallback callback) {
        DataSyncManager.checkDeviceInfo(context, callback);
    }
}
