package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * Combines one data type's cloud snapshot with this device's data (DataSyncManager.syncData).
 * Nothing in the cloud, or local data to be believed: this device's data is uploaded. Otherwise
 * the cloud balance replaces the local one, or, when merging at log-in, the larger of the two is
 * kept (and uploaded if it was the local one); the screens are then told the data changed.
 */
public final class SnapshotMergeCallback implements CloudSaveService.SnapshotListener {
    private final Context context;
    private final SyncListener listener;
    private final String type;
    private final boolean believeLocal;
    private final boolean mergeWhenLogIn;

    public SnapshotMergeCallback(Context context, SyncListener listener, String type, boolean believeLocal,
            boolean mergeWhenLogIn) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.believeLocal = believeLocal;
        this.mergeWhenLogIn = mergeWhenLogIn;
    }

    @Override
    public void onSnapshotLoaded(String loadedType, String json) {
        if (json == null || believeLocal) {
            DataSyncManager.uploadDataToOnline(context, type);
            listener.onSuccess();
            return;
        }
        String key = countKey(type);
        if (key == null) {
            listener.onError(new Throwable("No local data for " + type));
            return;
        }
        int remote;
        try {
            remote = new JSONObject(json).optInt("count", 0);
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        SharedPreferences prefs = EventTracker.prefs(context);
        int local = prefs.getInt(key, 0);
        int merged = mergeWhenLogIn ? Math.max(local, remote) : remote;
        if (merged != local) {
            prefs.edit().putInt(key, merged).apply();
            DataSyncManager.notifyLocalDataChange(type);
        }
        if (merged != remote) {
            DataSyncManager.uploadDataToOnline(context, type);
        }
        listener.onSuccess();
    }

    @Override
    public void onSnapshotFailed(String loadedType, Throwable error) {
        listener.onError(error);
    }

    /** The preference that holds the type's balance; null for types without one. */
    static String countKey(String type) {
        switch (type) {
            case "type_hint":
                return "prefRewardHintCount";
            case "type_diamond":
                return "prefDiamondCount";
            case "type_ad_ticket":
                return AdTicketViewModel.PREF_AD_TICKET_COUNT;
            default:
                return null;
        }
    }
}
