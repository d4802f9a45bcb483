/*
 * Reconciles one data type's cloud snapshot with local state once the snapshot has loaded.
 * onSnapshotLoaded takes one of three paths. With no snapshot, or when local data is to be
 * believed, it uploads. For the types that countKey maps to an int preference, it compares
 * balances right away. For every other type it runs apply through PaintingTaskRepository.execute
 * and then posts the notify, upload and listener calls back through a main-looper Handler. apply
 * switches on the type string to per-type writers, with records and applyPrefs as shared helpers.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bluelinelabs.logansquare.LoganSquare;
import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.AchievementInfo;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ResourceStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Combines one data type's cloud snapshot with this device's data (DataSyncManager.syncData).
 * Nothing in the cloud, or local data to be believed: this device's data is uploaded. Otherwise
 * the cloud balance replaces the local one, or, when merging at log-in, the larger of the two is
 * kept (and uploaded if it was the local one); the screens are then told the data changed. The
 * other types' records (UploadDataJob.snapshot) are stored here off the main thread: the cloud's
 * record of a task, achievement, gift or preference replaces this device's, or, when merging at
 * log-in, the one further on (more sections painted, a higher level, a set flag, a larger number,
 * the union of a set) is kept; records only this device has stay, and the merged records are
 * uploaded when they differ from the cloud's.
 */
public final class SnapshotMergeCallback implements CloudSaveService.SnapshotListener {
    /**
     * Used for uploads, preferences, progress and the Application handed to the progress helpers.
     */
    private final Context context;
    private final SyncListener listener;
    /**
     * The type given at construction picks the merge path; the loadedType passed to the callbacks
     * is never read.
     */
    private final String type;
    /**
     * When true, any loaded snapshot is ignored and this device's data is uploaded instead.
     */
    private final boolean believeLocal;
    /**
     * false replaces local data with the cloud's; true keeps whichever side is further on, per
     * type.
     */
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
        // Nothing is read from json on this path, and onSuccess is called as soon as
        // uploadDataToOnline returns.
        if (json == null || believeLocal) {
            DataSyncManager.uploadDataToOnline(context, type);
            listener.onSuccess();
            return;
        }
        // countKey returns null for every type without a stored balance, which routes it to the
        // record merge below.
        String key = countKey(type);
        if (key == null) {
            // Bound to the main looper so the notify, upload and listener calls run there after
            // the background work.
            Handler main = new Handler(Looper.getMainLooper());
            PaintingTaskRepository.execute(() -> {
                try {
                    apply(context, type, new JSONObject(json), mergeWhenLogIn);
                    // The merged state is snapshotted again and compared as text with what was
                    // loaded, to decide whether to upload. For example, a log-in merge that kept a
                    // local work with more sections yields a different string, so the merged
                    // records are pushed back. Because the comparison is textual, the same content
                    // in another key order also counts as different. String.valueOf turns a null
                    // snapshot into "null", which cannot equal the non-null json.
                    boolean differs = !json.equals(String.valueOf(UploadDataJob.snapshot(context, type)));
                    main.post(() -> {
                        DataSyncManager.notifyLocalDataChange(type);
                        if (differs) {
                            DataSyncManager.uploadDataToOnline(context, type);
                        }
                        listener.onSuccess();
                    });
                } catch (Exception e) {
                    main.post(() -> listener.onError(e));
                }
            });
            return;
        }
        int remote;
        try {
            // A balance snapshot carries one count; a missing count reads as 0.
            remote = new JSONObject(json).optInt("count", 0);
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        SharedPreferences prefs = EventTracker.prefs(context);
        int local = prefs.getInt(key, 0);
        // Example: local 12, remote 5. At log-in merged is 12, so the preference is untouched and,
        // since 12 differs from 5, the local balance is uploaded. Otherwise merged is 5, which is
        // written locally, and nothing is uploaded.
        int merged = mergeWhenLogIn ? Math.max(local, remote) : remote;
        // The preference is written and screens are notified only when the stored balance really
        // changes; apply() saves asynchronously.
        if (merged != local) {
            prefs.edit().putInt(key, merged).apply();
            DataSyncManager.notifyLocalDataChange(type);
        }
        // Uploads only when the kept value is not the cloud's, which happens only when the local
        // balance won a log-in merge.
        if (merged != remote) {
            DataSyncManager.uploadDataToOnline(context, type);
        }
        listener.onSuccess();
    }

    /**
     * A load failure goes straight to the listener; nothing is written or uploaded.
     */
    @Override
    public void onSnapshotFailed(String loadedType, Throwable error) {
        listener.onError(error);
    }

    /** Stores the cloud's records of a type that is not a balance (see the class comment). */
    static void apply(Context context, String type, JSONObject remote, boolean merge) throws Exception {
        // Every database-backed case uses the one database held by AppDatabaseHolder.
        PaintingDataBase database = AppDatabaseHolder.INSTANCE.getDatabase();
        // Unrecognised types, including the three balance types, reach default and write nothing.
        switch (type) {
            case "type_unlock_task": {
                // This case never reads merge; a missing taskIds list inserts an empty list.
                JSONArray ids = remote.optJSONArray("taskIds");
                List<UnlockTaskInfo> infos = new ArrayList<>();
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    infos.add(new UnlockTaskInfo(ids.getString(i)));
                }
                database.unlockTaskDao().insertAll(infos);
                return;
            }
            case "type_execute":
                // At log-in a cloud state replaces an existing one only with a strictly higher
                // executedCount: local 3 with cloud 3 keeps the local state, local 3 with cloud 4
                // saves the cloud's. A missing field throws and stops the rest of apply.
                for (JSONObject state : records(remote, "states")) {
                    ExecuteState local = database.taskStateDao().findById(state.getString("id"));
                    if (local == null || !merge || state.getInt("executedCount") > local.executedCount) {
                        database.taskStateDao().save(new ExecuteState(state.getString("id"), state.getString("status"),
                                state.getInt("executedCount"), state.getLong("updateTime")));
                    }
                }
                return;
            case "type_my_work": {
                Application application = (Application) context.getApplicationContext();
                for (JSONObject work : records(remote, "works")) {
                    // Every work must have a sections array; getJSONArray throws when it is
                    // absent.
                    JSONArray painted = work.getJSONArray("sections");
                    List<Integer> sections = new ArrayList<>();
                    for (int i = 0; i < painted.length(); i++) {
                        sections.add(painted.getInt(i));
                    }
                    String id = work.getString("id");
                    // Progress is compared by the number of painted sections only: cloud [1,2,3]
                    // replaces local [4,5] at log-in even though the sections differ.
                    if (!merge || sections.size() > PaintingViewModel.loadProgress(application, id).size()) {
                        PaintingViewModel.saveProgress(application, id, sections);
                    }
                }
                return;
            }
            case "type_resource":
                // Only the brief comes over: the task's files are downloaded here when it is opened.
                for (JSONObject brief : records(remote, "briefs")) {
                    // A brief is saved only for a task with no resource state yet, in both modes,
                    // so an existing download state is not reset to None.
                    if (PaintingTaskRepository.getResourceState(brief.getString("id")) == null) {
                        // The brief's JSON is re-serialised and parsed by LoganSquare into
                        // PaintingTaskBrief.
                        PaintingTaskRepository.saveResourceStatus(LoganSquare.parse(brief.toString(), PaintingTaskBrief.class),
                                ResourceStatus.None);
                    }
                }
                return;
            case "type_achievement": {
                // Stored achievements are read once before the loop, so rows written during the
                // loop don't affect later comparisons.
                List<AchievementInfo> stored = database.achievementDao().getAll();
                for (JSONObject record : records(remote, "achievements")) {
                    AchievementInfo info = new AchievementInfo();
                    info.achievementId = record.getInt("achievementId");
                    info.level = record.getInt("level");
                    info.collectedLevel = record.getInt("collectedLevel");
                    AchievementInfo local = null;
                    // The scan runs to the end, so with duplicate ids the last match is used.
                    for (AchievementInfo candidate : stored) {
                        if (candidate.achievementId == info.achievementId) {
                            local = candidate;
                        }
                    }
                    // A higher collectedLevel or a higher level takes the whole cloud record.
                    // Example: local level 5 / collected 2 against cloud level 3 / collected 4
                    // stores level 3.
                    if (local == null || !merge || info.collectedLevel > local.collectedLevel || info.level > local.level) {
                        database.achievementDao().insert(info);
                    }
                }
                return;
            }
            case "type_gift": {
                List<Gift> gifts = new ArrayList<>();
                // Without merge the stored list is empty, so every cloud gift is written.
                List<Gift> stored = merge ? database.giftDao().getAll() : new ArrayList<>();
                for (JSONObject record : records(remote, "gifts")) {
                    Gift gift = new Gift();
                    gift.id = record.getLong("id");
                    gift.type = record.getString("type");
                    gift.count = record.getInt("count");
                    gift.sortValue = record.getLong("sortValue");
                    boolean keepLocal = false;
                    for (Gift candidate : stored) {
                        // A gift is left out only when the local copy with the same id has a
                        // larger count; equal counts take the cloud's record, type and sortValue
                        // included.
                        if (candidate.id == gift.id && candidate.count > gift.count) {
                            keepLocal = true;
                        }
                    }
                    if (!keepLocal) {
                        gifts.add(gift);
                    }
                }
                // One batch insert after the loop; gifts only this device has are not touched.
                database.giftDao().insertAll(gifts);
                return;
            }
            case "type_settings":
            case "type_shared_preference":
                // Both preference types share one preferences file; inPrefsSnapshot decides which
                // keys each type covers.
                applyPrefs(EventTracker.prefs(context), type, remote, merge);
                return;
            default:
        }
    }

    /** The objects of the snapshot's list under the name; none when it has no such list. */
    private static List<JSONObject> records(JSONObject snapshot, String name) throws Exception {
        // optJSONArray gives null for a missing or non-array entry, which yields an empty list; an
        // element that is not an object makes getJSONObject throw.
        JSONArray array = snapshot.optJSONArray(name);
        List<JSONObject> records = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            records.add(array.getJSONObject(i));
        }
        return records;
    }

    /** Stores the misc_prefs values of a settings or shared-preference snapshot, each with its kind. */
    private static void applyPrefs(SharedPreferences prefs, String type, JSONObject remote, boolean merge) throws Exception {
        // All changes go into one editor that is committed only at the end, so a throw midway
        // leaves the preferences unchanged.
        SharedPreferences.Editor editor = prefs.edit();
        for (String kind : UploadDataJob.PREF_KINDS) {
            JSONObject values = remote.optJSONObject(kind);
            // A kind absent from the snapshot gives a null iterator and is skipped.
            for (Iterator<String> keys = values != null ? values.keys() : null; keys != null && keys.hasNext(); ) {
                String key = keys.next();
                if (!UploadDataJob.inPrefsSnapshot(type, key)) {
                    continue;
                }
                // keep marks a key this device already has during a log-in merge; otherwise the
                // cloud value is written.
                boolean keep = merge && prefs.contains(key);
                switch (kind) {
                    case "booleans":
                        // A set flag wins: at log-in a cloud true is written and a cloud false
                        // leaves the local value.
                        if (!keep || values.getBoolean(key)) {
                            editor.putBoolean(key, values.getBoolean(key));
                        }
                        break;
                    case "ints":
                        // keep implies the key exists, so the stored number, not the 0 default, is
                        // compared, and the larger value is kept.
                        if (!keep || values.getInt(key) > prefs.getInt(key, 0)) {
                            editor.putInt(key, values.getInt(key));
                        }
                        break;
                    case "longs":
                        if (!keep || values.getLong(key) > prefs.getLong(key, 0L)) {
                            editor.putLong(key, values.getLong(key));
                        }
                        break;
                    case "floats":
                        // JSON numbers come back as double; the stored float is widened for the
                        // comparison and the written value is narrowed to float.
                        if (!keep || values.getDouble(key) > prefs.getFloat(key, 0f)) {
                            editor.putFloat(key, (float) values.getDouble(key));
                        }
                        break;
                    case "stringSets": {
                        JSONArray array = values.getJSONArray(key);
                        // At log-in the sets are unioned: local {a,b} and cloud {b,c} give
                        // {a,b,c}. The copy avoids changing the set returned by getStringSet,
                        // which must not be modified.
                        Set<String> set = keep ? new HashSet<>(prefs.getStringSet(key, new HashSet<>())) : new HashSet<>();
                        for (int i = 0; i < array.length(); i++) {
                            set.add(array.getString(i));
                        }
                        editor.putStringSet(key, set);
                        break;
                    }
                    // Strings and any other kind: at log-in an existing local value always wins.
                    default:
                        if (!keep) {
                            editor.putString(key, values.getString(key));
                        }
                }
            }
        }
        // commit saves before returning, so the re-snapshot taken right after apply sees the
        // merged values.
        editor.commit();
    }

    /** The preference that holds the type's balance; null for types without one. */
    static String countKey(String type) {
        // Exactly three types have a balance; the key both picks the balance path in
        // onSnapshotLoaded and names the int preference merged there.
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
