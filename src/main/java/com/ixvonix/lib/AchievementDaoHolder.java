/*
 * Holds the Room database it was given, next to its own DatabaseDao made once per holder.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * Stored achievements (table achievement_info).
 */
public final class AchievementDaoHolder {
    public final RoomDatabase database;
    public final DatabaseDao dao = new DatabaseDao(0);

    public AchievementDaoHolder(RoomDatabase database) {
        this.database = database;
    }
}
