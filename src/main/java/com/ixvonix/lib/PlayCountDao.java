package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * Play counts of painting tasks (table painting_task_play_count); its callers read them through
 * DaoQueries(28) on its database.
 */
public final class PlayCountDao {
    public final RoomDatabase database;

    public PlayCountDao(RoomDatabase database) {
        this.database = database;
    }
}
