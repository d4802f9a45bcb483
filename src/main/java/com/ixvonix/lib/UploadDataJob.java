package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bluelinelabs.logansquare.LoganSquare;
import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.AchievementInfo;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.database.entity.ResourceState;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.CountData;
import com.norsalix.art.model.DeviceInfoData;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SnapshotData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body of DataSyncManager.uploadDataToOnline: builds the type's snapshot from this
 * device's data and uploads it (blocking, so it runs on the io scope). A type whose snapshot can't
 * be built is reported to the callback as an error.
 */
public final class UploadDataJob implements Function2<Object, Object, Object> {
    /** Every data type of the cloud save, the device info first. */
    static final List<String> SNAPSHOT_TYPES = Arrays.asList("type_device_info", "type_hint", "type_diamond",
            "type_ad_ticket", "type_unlock_task", "type_my_work", "type_settings", "type_achievement", "type_gift",
            "type_shared_preference", "type_resource", "type_execute");
    /** The misc_prefs values of "type_settings": the settings screen's choices and the painting music. */
    static final List<String> SETTINGS_KEYS = Arrays.asList("prefAnimEffectThumbnail", "prefHighlightAreaPattern",
            "prefPlayPaintingMusic");
    /** misc_prefs values left out of "type_shared_preference": the balances (types of their own) and this device's sync. */
    static final List<String> UNSHARED_KEYS = Arrays.asList("prefRewardHintCount", "prefDiamondCount",
            AdTicketViewModel.PREF_AD_TICKET_COUNT, "prefSavedGameDeviceId", "prefLastSyncState", "prefLastSyncTimeString");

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
     * the save is not its own), the stored balances for "type_hint", "type_diamond" and "type_ad_ticket",
     * and for the other types their records (see snapshot); null when they can't be read.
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
                try {
                    JSONObject json = snapshot(context, type);
                    return json == null ? null : new SnapshotData(json);
                } catch (Exception e) {
                    Log.w("Xj0", "snapshot of " + type + " failed: " + e.getMessage());
                    return null;
                }
        }
    }

    /**
     * The records of a type that is not a balance, as the JSON its snapshot carries (off the main
     * thread: the database is read): the unlocked tasks' ids, each painted task's progress record
     * and its painted sections (my work), the briefs of the tasks with resources, the achievements'
     * levels, the gifts, and the misc_prefs values by kind (settings: SETTINGS_KEYS; shared
     * preference: the others but UNSHARED_KEYS). Null for a type with no records.
     */
    static JSONObject snapshot(Context context, String type) throws Exception {
        PaintingDataBase database = AppDatabaseHolder.INSTANCE.getDatabase();
        JSONArray list = new JSONArray();
        switch (type) {
            case "type_unlock_task":
                for (UnlockTaskInfo info : database.unlockTaskDao().getAll()) {
                    list.put(info.taskId);
                }
                return new JSONObject().put("taskIds", list);
            case "type_execute":
                for (ExecuteState state : database.taskStateDao().getAll()) {
                    list.put(new JSONObject().put("id", state.id).put("status", state.status)
                            .put("executedCount", state.executedCount).put("updateTime", state.updateTime));
                }
                return new JSONObject().put("states", list);
            case "type_my_work":
                for (ExecuteState state : database.taskStateDao().getAll()) {
                    List<Integer> sections = PaintingViewModel.loadProgress((Application) context.getApplicationContext(), state.id);
                    list.put(new JSONObject().put("id", state.id).put("sections", new JSONArray(sections)));
                }
                return new JSONObject().put("works", list);
            case "type_resource":
                for (ResourceState state : database.resourceStateDao().getAll()) {
                    PaintingTaskBrief brief = PaintingTaskRepository.getBrief(state.id);
                    if (brief != null) {
                        list.put(new JSONObject(LoganSquare.serialize(brief)));
                    }
                }
                return new JSONObject().put("briefs", list);
            case "type_achievement":
                for (AchievementInfo info : database.achievementDao().getAll()) {
                    list.put(new JSONObject().put("achievementId", info.achievementId).put("level", info.level)
                            .put("collectedLevel", info.collectedLevel));
                }
                return new JSONObject().put("achievements", list);
            case "type_gift":
                for (Gift gift : database.giftDao().getAll()) {
                    list.put(new JSONObject().put("id", gift.id).put("type", gift.type).put("count", gift.count)
                            .put("sortValue", gift.sortValue));
                }
                return new JSONObject().put("gifts", list);
            case "type_settings":
            case "type_shared_preference": {
                JSONObject json = new JSONObject();
                for (Map.Entry<String, ?> entry : EventTracker.prefs(context).getAll().entrySet()) {
                    if (!inPrefsSnapshot(type, entry.getKey())) {
                        continue;
                    }
                    Object value = entry.getValue();
                    String kind = prefKind(value);
                    JSONObject values = json.optJSONObject(kind);
                    if (values == null) {
                        json.put(kind, values = new JSONObject());
                    }
                    values.put(entry.getKey(), value instanceof Set ? new JSONArray((Set<?>) value) : value);
                }
                return json;
            }
            default:
                return null;
        }
    }

    static boolean inPrefsSnapshot(String type, String key) {
        return type.equals("type_settings") ? SETTINGS_KEYS.contains(key)
                : !SETTINGS_KEYS.contains(key) && !UNSHARED_KEYS.contains(key);
    }

    /** The groups preference values are kept under, so each is stored back with its own kind. */
    static final List<String> PREF_KINDS = Arrays.asList("booleans", "ints", "longs", "floats", "stringSets", "strings");

    static String prefKind(Object value) {
        return PREF_KINDS.get(value instanceof Boolean ? 0 : value instanceof Integer ? 1 : value instanceof Long ? 2
                : value instanceof Float ? 3 : value instanceof Set ? 4 : 5);
    }
}
