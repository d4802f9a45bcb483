/*
 * Pairs a Room database with a DatabaseDao constructed with the argument 4.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * Recorded in-app purchases (table iab_info).
 */
public final class IabDaoHolder {
    public final RoomDatabase database;
    public final DatabaseDao dao = new DatabaseDao(4);

    public IabDaoHolder(RoomDatabase database) {
        this.database = database;
    }
}
