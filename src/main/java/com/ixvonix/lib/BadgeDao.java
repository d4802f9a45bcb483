package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * DAO of the painting database; its callers only reach its database.
 */
public final class BadgeDao {
    public final RoomDatabase database;

    public BadgeDao(RoomDatabase database) {
        this.database = database;
    }
}
