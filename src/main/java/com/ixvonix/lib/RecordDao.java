package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * DAO of the painting database; its callers only reach its database.
 */
public final class RecordDao {
    public final RoomDatabase database;

    public RecordDao(RoomDatabase database) {
        this.database = database;
    }
}
