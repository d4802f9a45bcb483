package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * DAO of the painting database; its callers only reach its database.
 */
public final class PaintingTaskDao {
    public final RoomDatabase database;

    public PaintingTaskDao(RoomDatabase database) {
        this.database = database;
    }
}
