package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A task the user has unlocked (by ad, coupon or diamonds); a task whose id has a record here opens
 * without asking again.
 */
@Entity(tableName = "unlock_task_info", indices = {@Index(value = "task_id", unique = true)})
public class UnlockTaskInfo {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @NonNull
    @ColumnInfo(name = "task_id")
    public String taskId = "";

    public UnlockTaskInfo() {
    }

    @Ignore
    public UnlockTaskInfo(@NonNull String taskId) {
        this.taskId = taskId;
    }
}
