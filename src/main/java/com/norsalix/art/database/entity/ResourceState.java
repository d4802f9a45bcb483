/*
 * Room entity for the resource_status table, holding one task's stored metadata keyed by the task
 * id. Fields of types SQLite cannot hold directly, such as Owner, are turned into column values by
 * the ResourceConverters registered on the class. Room builds rows through the empty constructor
 * and fills the public fields, while code that assembles a full record uses the all-fields
 * constructor, which Room ignores.
 */
package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.ixvonix.lib.ResourceConverters;
import com.norsalix.art.model.Owner;

/**
 * A task's downloaded resources: the brief they came with and their status ("None", "Downloaded",
 * "Ready": a ResourceStatus name).
 */
@Entity(tableName = "resource_status")
@TypeConverters(ResourceConverters.class)
public class ResourceState {
    /**
     * The task id is the primary key, so a second row with the same id conflicts with the stored
     * one. It must not be null.
     */
    @PrimaryKey
    @NonNull
    public String id = "";
    @NonNull
    public String title = "";
    @NonNull
    public String preview = "";
    public String previewClean;
    public String previewSquare;
    public String previewFinish;
    public String finish;
    public String url;
    /**
     * The Java field resourceStatus maps to the column named status, so SQL queries must use
     * status.
     */
    @ColumnInfo(name = "status")
    public String resourceStatus;
    @ColumnInfo(name = "parent_theme_id")
    public String parentThemeId;
    /**
     * isCollect and collectTime are boxed Longs, so their columns are nullable and a row can hold
     * null here as well as 0.
     */
    @ColumnInfo(name = "is_collect")
    public Long isCollect;
    @ColumnInfo(name = "collect_time")
    public Long collectTime;
    @ColumnInfo(name = "sub_script")
    public int subScript;
    @ColumnInfo(name = "sub_new")
    public int subNew;
    @ColumnInfo(name = "task_type")
    public int taskType;
    @ColumnInfo(name = "preview_animation")
    public String previewAnimation;
    @ColumnInfo(name = "show_gray")
    public int showGray;
    @ColumnInfo(name = "unit_price")
    public int unitPrice;
    public String music;
    /**
     * Room stores boolean fields such as removeWatermark and the three ugc flags as integer 0 or
     * 1.
     */
    @ColumnInfo(name = "remove_watermark")
    public boolean removeWatermark;
    @ColumnInfo(name = "created_at")
    public long createdAt;
    public int likes;
    /**
     * Owner is not a column type Room supports itself; it is stored through the converters
     * registered on the class.
     */
    public Owner owner;
    @ColumnInfo(name = "ugc_reported")
    public boolean ugcReported;
    @ColumnInfo(name = "ugc_liked")
    public boolean ugcLiked;
    @ColumnInfo(name = "ugc_own")
    public boolean ugcOwn;
    public int blind;
    @ColumnInfo(name = "anim_url")
    public String animUrl;
    @ColumnInfo(name = "designer_name")
    public String designerName;
    public int block;
    /**
     * date is a non-null column that defaults to the empty string, like id, title and preview.
     */
    @NonNull
    public String date = "";
    @ColumnInfo(name = "preview_sound")
    public String previewSound;
    @ColumnInfo(name = "finish_sound")
    public String finishSound;

    /**
     * Room uses this no-argument constructor and then assigns each public field from its column.
     */
    public ResourceState() {
    }

    /**
     * Parameters follow the field order one to one. Swapping two neighbours of the same type, such
     * as subScript and subNew, still compiles but stores the values in the wrong columns.
     */
    @Ignore
    public ResourceState(@NonNull String id, @NonNull String title, @NonNull String preview, String previewClean,
                         String previewSquare, String previewFinish, String finish, String url, String resourceStatus,
                         String parentThemeId, Long isCollect, Long collectTime, int subScript, int subNew, int taskType,
                         String previewAnimation, int showGray, int unitPrice, String music, boolean removeWatermark,
                         long createdAt, int likes, Owner owner, boolean ugcReported, boolean ugcLiked, boolean ugcOwn,
                         int blind, String animUrl, String designerName, int block, @NonNull String date,
                         String previewSound, String finishSound) {
        this.id = id;
        this.title = title;
        this.preview = preview;
        this.previewClean = previewClean;
        this.previewSquare = previewSquare;
        this.previewFinish = previewFinish;
        this.finish = finish;
        this.url = url;
        this.resourceStatus = resourceStatus;
        this.parentThemeId = parentThemeId;
        this.isCollect = isCollect;
        this.collectTime = collectTime;
        this.subScript = subScript;
        this.subNew = subNew;
        this.taskType = taskType;
        this.previewAnimation = previewAnimation;
        this.showGray = showGray;
        this.unitPrice = unitPrice;
        this.music = music;
        this.removeWatermark = removeWatermark;
        this.createdAt = createdAt;
        this.likes = likes;
        this.owner = owner;
        this.ugcReported = ugcReported;
        this.ugcLiked = ugcLiked;
        this.ugcOwn = ugcOwn;
        this.blind = blind;
        this.animUrl = animUrl;
        this.designerName = designerName;
        this.block = block;
        this.date = date;
        this.previewSound = previewSound;
        this.finishSound = finishSound;
    }
}
