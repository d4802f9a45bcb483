package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * DAO of the painting database; its callers only reach its database.
 */
public final class LibraryDao {
    public final RoomDatabase database;

    public LibraryDao(RoomDatabase database) {
        this.database = database;
    }
}
