package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * Gifts that came with push messages (table push_gift); a gift already kept is ignored.
 */
public final class PushGiftDaoWrapper {
    public final RoomDatabase database;
    public final DatabaseDao dao = new DatabaseDao(5);

    public PushGiftDaoWrapper(RoomDatabase database) {
        this.database = database;
    }
}
