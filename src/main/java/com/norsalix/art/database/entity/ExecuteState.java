package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.norsalix.art.model.ExecuteStatus;

/**
 * How far the user has painted one task: its status (an ExecuteStatus name: "None",
 * "Processing", "Done"), the number of sections painted, and when it last changed.
 */
@Entity(tableName = "execute_state")
public class ExecuteState {
    public static final String STATUS_NONE = ExecuteStatus.None.name();
    public static final String STATUS_PROCESSING = ExecuteStatus.Processing.name();
    public static final String STATUS_DONE = ExecuteStatus.Done.name();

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
