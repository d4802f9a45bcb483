package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A gift that came with a push message, kept by its key so that it is granted once.
 */
@Entity(tableName = "push_gift")
public class PushGift {
    @PrimaryKey
    @NonNull
    public String id = "";

    @ColumnInfo(name = "received_time")
    public long receivedTime;
}
