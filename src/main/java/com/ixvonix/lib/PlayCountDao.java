package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * DAO of the painting database; its callers only reach its database.
 */
public final class PlayCountDao {
    public final RoomDatabase database;

    public PlayCountDao(RoomDatabase database) {
        this.database = database;
    }
}
