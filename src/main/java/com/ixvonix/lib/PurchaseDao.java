package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * DAO of the painting database; its callers only reach its database.
 */
public final class PurchaseDao {
    public final RoomDatabase database;

    public PurchaseDao(RoomDatabase database) {
        this.database = database;
    }
}
