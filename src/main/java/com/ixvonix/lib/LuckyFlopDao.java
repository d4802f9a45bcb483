package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * Daily lucky-flop counts (table lucky_flop_count_info).
 */
public final class LuckyFlopDao {
    public final RoomDatabase database;
    public final DatabaseDao insertionAdapter = new DatabaseDao(8);

    public LuckyFlopDao(RoomDatabase database) {
        this.database = database;
    }
}
