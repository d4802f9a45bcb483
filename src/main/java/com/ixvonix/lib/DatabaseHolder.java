package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.norsalix.art.database.entity.AchievementInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a Room database with a DatabaseDao. __db must be non-null. The achievement records (table
 * achievement_info): one row per achievement, a later record replacing the earlier one.
 */
public final class DatabaseHolder {
    public final RoomDatabase db;
    public final DatabaseDao adapter;

    public DatabaseHolder(RoomDatabase __db) {
        RuntimeChecks.checkNotNullParameter(__db, "__db");
        db = __db;
        adapter = new DatabaseDao(0);
    }

    /** Stores one achievement's levels; off the main thread. */
    public long insert(AchievementInfo info) {
        return (Long) DBUtil.performBlocking(db, false, true, new DispatchCallback(1, this, info));
    }

    /** Every stored achievement record; off the main thread. */
    public List<AchievementInfo> getAll() {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM achievement_info");
            try {
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "achievement_id");
                int levelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "level");
                int collectedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collected_level");
                List<AchievementInfo> result = new ArrayList<>();
                while (statement.step()) {
                    AchievementInfo info = new AchievementInfo();
                    info.achievementId = (int) statement.getLong(idIndex);
                    info.level = (int) statement.getLong(levelIndex);
                    info.collectedLevel = (int) statement.getLong(collectedIndex);
                    result.add(info);
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }
}
