package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

import com.norsalix.art.model.CountData;
import com.norsalix.art.model.DeviceInfoData;
import com.norsalix.art.model.SaveGameBaseData;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body of DataSyncManager.uploadDataToOnline: builds the type's snapshot from this
 * device's data and uploads it (blocking, so it runs on the io scope). A type whose local data this
 * build cannot put in a snapshot is reported to the callback as an error.
 */
public final class UploadDataJob implements Function2<Object, Object, Object> {
    /** The types whose local data buildData can put in a snapshot. */
    static final List<String> SNAPSHOT_TYPES = Arrays.asList("type_device_info", "type_hint", "type_diamond", "type_ad_ticket");

    private final Context context;
    private final String type;
    private final SyncResultCallback callback;

    public UploadDataJob(Context context, String type, SyncResultCallback callback, Continuation<?> continuation) {
        this.context = context;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (!uploadNow(context, type, callback, callback)) {
            callback.onError(new Throwable("No local data for " + type));
        }
        return Unit.INSTANCE;
    }

    /** Uploads the type's snapshot; false (nothing sent, cover not called) when there is none. */
    static boolean uploadNow(Context context, String type, SnapshotCallback callback, Invokable cover) {
        SaveGameBaseData data = buildData(context, type);
        if (data == null) {
            Log.w("Xj0", "no local snapshot for " + type);
            return false;
        }
        DataSyncManager.uploadSnapshot(context, type, data, callback, cover);
        return true;
    }

    /**
     * This device's data for the type: its id for "type_device_info" (so another device can tell
     * the save is not its own), the stored balances for "type_hint", "type_diamond" and "type_ad_ticket".
     */
    static SaveGameBaseData buildData(Context context, String type) {
        switch (type) {
            case "type_device_info": {
                DeviceInfoData data = new DeviceInfoData();
                data.deviceId = DataSyncManager.getSavedGameDeviceId(context);
                return data;
            }
            case "type_hint": {
                CountData data = new CountData();
                data.count = EventTracker.prefs(context).getInt("prefRewardHintCount", 0);
                return data;
            }
            case "type_diamond": {
                CountData data = new CountData();
                data.count = EventTracker.prefs(context).getInt("prefDiamondCount", 0);
                return data;
            }
            case "type_ad_ticket": {
                CountData data = new CountData();
                data.count = EventTracker.prefs(context).getInt(AdTicketViewModel.PREF_AD_TICKET_COUNT, 0);
                return data;
            }
            default:
                return null;
        }
    }
}
