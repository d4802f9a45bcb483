package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * DAO of the painting database; its callers only reach its database.
 */
public final class GalleryDao {
    public final RoomDatabase database;

    public GalleryDao(RoomDatabase database) {
        this.database = database;
    }
}
