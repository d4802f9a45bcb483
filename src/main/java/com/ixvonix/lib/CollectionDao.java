package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * DAO of the painting database; its callers only reach its database.
 */
public final class CollectionDao {
    public final RoomDatabase database;

    public CollectionDao(RoomDatabase database) {
        this.database = database;
    }
}
