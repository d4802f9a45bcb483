package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * Syncs every data type with a local snapshot once the cloud save's device is known. Local data is trusted when the save
 * is this device's own (or there is none); a save from another device is trusted over it. Progress
 * runs from 0 to 100 as types finish; the first failure ends the sync as FAILED, otherwise it ends
 * SYNCED and this device is recorded as the save's owner.
 */
public final class SyncAllTask implements CloudSaveService.DeviceInfoListener {
    private final Context context;
    private final SyncListener listener;
    private final boolean useFirestore;
    private int done;
    private boolean ended;

    public SyncAllTask(Context context, SyncListener listener, boolean useFirestore) {
        this.context = context;
        this.listener = listener;
        this.useFirestore = useFirestore;
    }

    @Override
    public void onDeviceInfo(String remoteDeviceId) {
        boolean believeLocal = remoteDeviceId == null || remoteDeviceId.isEmpty()
                || remoteDeviceId.equals(DataSyncManager.getSavedGameDeviceId(context));
        Log.d("Xj0", "syncAll believeLocal=" + believeLocal + " useFirestore=" + useFirestore);
        DataSyncManager.setLastSyncState(context, "SYNCING");
        // The device info is not merged: it is written last, naming this device as the owner.
        List<String> types = UploadDataJob.SNAPSHOT_TYPES.subList(1, UploadDataJob.SNAPSHOT_TYPES.size());
        for (String type : types) {
            DataSyncManager.syncData(context, new SyncListener() {
                @Override
                public void onSuccess() {
                    onTypeDone(types.size());
                }

                @Override
                public void onError(Throwable error) {
                    fail(error);
                }
            }, type, believeLocal, true);
        }
    }

    @Override
    public void onDeviceInfoFailed(Throwable error) {
        fail(error);
    }

    private void onTypeDone(int total) {
        if (ended) {
            return;
        }
        done++;
        DataSyncManager.setSyncProgress(done * 100 / total);
        if (done == total) {
            ended = true;
            DataSyncManager.uploadDataToOnline(context, "type_device_info");
            DataSyncManager.setLastSyncState(context, "SYNCED");
            listener.onSuccess();
        }
    }

    private void fail(Throwable error) {
        if (ended) {
            return;
        }
        ended = true;
        DataSyncManager.setLastSyncState(context, "FAILED");
        listener.onError(error);
    }
}
