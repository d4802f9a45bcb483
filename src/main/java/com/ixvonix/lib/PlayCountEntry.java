package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How many times a painting task has been played (table painting_task_play_count).
 */
@Entity(tableName = "painting_task_play_count")
public class PlayCountEntry {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "task_id")
    public String taskId = "";

    @ColumnInfo(name = "play_count")
    public int playCount;
}
