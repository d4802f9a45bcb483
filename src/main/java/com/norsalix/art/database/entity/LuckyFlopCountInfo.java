package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * How many lucky-flop cards a user has turned on one day.
 */
@Entity(tableName = "lucky_flop_count_info")
public class LuckyFlopCountInfo {
    /** 0 until stored: the insert binds it through nullif(?, 0), so SQLite assigns the row id. */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @NonNull
    @ColumnInfo(name = "user_id")
    public String userId = "";

    @ColumnInfo(name = "flipped_count")
    public int count;

    @NonNull
    public String date = "";

    public LuckyFlopCountInfo() {
    }

    /**
     * The callers' form of a Kotlin constructor whose id was left out: {@code defaults} is that
     * call's left-out-arguments mask, and the id stays 0 (assigned on insert).
     */
    @Ignore
    public LuckyFlopCountInfo(@NonNull String userId, int count, @NonNull String date, int defaults) {
        this.userId = userId;
        this.count = count;
        this.date = date;
    }
}
