package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * How far the user has painted one task: its status (an ExecuteStatus name: "None",
 * "Processing", "Done"), the number of sections painted, and when it last changed.
 */
@Entity(tableName = "execute_state")
public class ExecuteState {
    public static final String STATUS_NONE = "None";
    public static final String STATUS_PROCESSING = "Processing";
    public static final String STATUS_DONE = "Done";

    /** The task id. */
    @PrimaryKey
    @NonNull
    public String id = "";

    @NonNull
    public String status = STATUS_NONE;

    @ColumnInfo(name = "executed_count")
    public int executedCount;

    @ColumnInfo(name = "update_time")
    public long updateTime;

    public ExecuteState() {
    }

    @Ignore
    public ExecuteState(@NonNull String id, @NonNull String status, int executedCount, long updateTime) {
        this.id = id;
        this.status = status;
        this.executedCount = executedCount;
        this.updateTime = updateTime;
    }
}
