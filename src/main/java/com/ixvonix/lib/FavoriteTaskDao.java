package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * DAO of the painting database; its callers only reach its database.
 */
public final class FavoriteTaskDao {
    public final RoomDatabase database;

    public FavoriteTaskDao(RoomDatabase database) {
        this.database = database;
    }
}
