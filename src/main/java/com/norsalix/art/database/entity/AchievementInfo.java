package com.norsalix.art.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One achievement's stored levels: the level reached and the level whose reward was collected.
 */
@Entity(tableName = "achievement_info")
public class AchievementInfo {
    @PrimaryKey
    @ColumnInfo(name = "achievement_id")
    public int achievementId;

    public int level;

    @ColumnInfo(name = "collected_level")
    public int collectedLevel;
}
