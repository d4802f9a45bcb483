/*
 * Pairs a Room database with a single ItemRankDao, so callers keep both for ItemRankDao's blocking
 * lookups.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * Badge progress records (table item_rank).
 */
public final class ItemRankDaoHolder {
    public final RoomDatabase database;
    public final ItemRankDao dao = new ItemRankDao();

    public ItemRankDaoHolder(RoomDatabase database) {
        this.database = database;
    }
}
