package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * Stored gifts (table gift).
 */
public final class GiftDaoHolder {
    public final RoomDatabase database;
    public final DatabaseDao dao = new DatabaseDao(3);

    public GiftDaoHolder(RoomDatabase database) {
        this.database = database;
    }
}
