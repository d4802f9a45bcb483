package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * The recommended picture ids (a JSON array) the server last gave for the discover page (type 1)
 * or its reward list (type 2), with the country they were given for and when.
 */
@Entity(tableName = "discover_picture_info")
public class DiscoverPictureInfo {
    public static final int TYPE_DISCOVER = 1;
    public static final int TYPE_REWARD = 2;

    @PrimaryKey(autoGenerate = true)
    public int id;

    @NonNull
    @ColumnInfo(name = "country_iso")
    public String countryIso = "";

    @NonNull
    @ColumnInfo(name = "recommend_ids")
    public String recommendIds = "";

    public int type;

    @NonNull
    @ColumnInfo(name = "update_time")
    public String updateTime = "";

    public DiscoverPictureInfo() {
    }

    /**
     * The callers' form of a Kotlin constructor whose id was left out: {@code defaults} is that
     * call's left-out-arguments mask, and the id stays 0 (assigned on insert).
     */
    @Ignore
    public DiscoverPictureInfo(@NonNull String countryIso, @NonNull String recommendIds, int type,
                               @NonNull String updateTime, int defaults) {
        this.countryIso = countryIso;
        this.recommendIds = recommendIds;
        this.type = type;
        this.updateTime = updateTime;
    }
}
