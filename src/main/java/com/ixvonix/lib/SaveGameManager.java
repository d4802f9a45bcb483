package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.model.SaveGameBaseData;

/** Saves one data type of the player's progress to cloud save. */
public final class SaveGameManager {
    public final Context context;
    public final String type;

    public SaveGameManager(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public void save(SaveGameBaseData data) {
        // The last step of a snapshot write; nothing waits on it here beyond the log line.
        DataSyncManager.uploadSnapshot(context, type, data, null, () -> {
            DebugLogSwitch.debug("SaveGameManager", "snapshot written: " + type);
            return kotlin.Unit.INSTANCE;
        });
    }
}
