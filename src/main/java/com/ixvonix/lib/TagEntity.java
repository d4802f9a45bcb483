package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * The tags of one tag type, joined into one string (table tag_info).
 */
@Entity(tableName = "tag_info")
public class TagEntity {
    @PrimaryKey
    @NonNull
    public String type = "";

    @NonNull
    public String tags = "";

    public TagEntity() {
    }

    @Ignore
    public TagEntity(@NonNull String type, @NonNull String tags) {
        this.type = type;
        this.tags = tags;
    }
}
