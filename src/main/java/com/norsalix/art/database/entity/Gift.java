package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored gift; gifts are listed by sortValue, highest first.
 */
@Entity(tableName = "gift")
public class Gift {
    @PrimaryKey(autoGenerate = true)
    public long id;

    /** What the gift gives (hints, diamonds, a card ...). */
    @NonNull
    public String type = "";

    public int count;

    @ColumnInfo(name = "sort_value")
    public long sortValue;
}
