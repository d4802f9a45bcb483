package com.ixvonix.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Two jobs, by constructor. (context, source, kind): the app-wide device check before uploading
 * the data type `source`; it uploads unless the save belongs to another device (which only an
 * activity can ask about). (type, context): the callback of one upload of `type`; when the last
 * running upload of it ends while signed in, the sync state becomes SYNCED, or FAILED if this upload failed.
 */
public final class SyncResultCallback implements DeviceInfoCallback, SnapshotCallback, Invokable {
    private final Context context;
    private final String type;
    private final int kind;
    private volatile boolean failed;

    public SyncResultCallback(Context context, String source, int kind) {
        this.context = context;
        this.type = source;
        this.kind = kind;
    }

    public SyncResultCallback(String type, Context context) {
        this(context, type, 0);
    }

    @Override
    public void onError(Throwable error) {
        failed = true;
        Log.w("Xj0", (kind == 0 ? "upload " : "check device before ") + type + " failed: " + error.getMessage());
    }

    @Override
    public void onDeviceChanged() {
        Log.w("Xj0", "log_in_on_different_device: " + type + " not uploaded");
    }

    @Override
    public void onSyncRequired() {
        DataSyncManager.uploadDataToOnline(context, type);
    }

    @Override
    public void onSyncOptional() {
        DataSyncManager.uploadDataToOnline(context, type);
    }

    /** The upload of the type has ended (uploadSnapshot calls this on every path). */
    @Override
    public Object invoke() {
        if (CloudSaveService.isLoggedIn(context) && CloudSaveService.pendingWrites(type) == 0) {
            new Handler(Looper.getMainLooper()).post(() -> DataSyncManager.setLastSyncState(context, failed ? "FAILED" : "SYNCED"));
        }
        return null;
    }
}
