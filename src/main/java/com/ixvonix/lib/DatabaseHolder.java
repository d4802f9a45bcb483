package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * Pairs a Room database with a DatabaseDao. __db must be non-null.
 */
public final class DatabaseHolder {
    public final RoomDatabase db;
    public final DatabaseDao adapter;

    public DatabaseHolder(RoomDatabase __db) {
        RuntimeChecks.checkNotNullParameter(__db, "__db");
        db = __db;
        adapter = new DatabaseDao(0);
    }
}
