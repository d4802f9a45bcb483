package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Saved tags per tag type (table tag_info); saving a type again replaces its tags.
 */
public final class TagDao {
    public final RoomDatabase database;
    public final DatabaseDao adapter = new DatabaseDao(9);

    public TagDao(RoomDatabase database) {
        this.database = database;
    }

    /** The joined tags of one type, or null when none were saved. */
    public String findTags(String type) {
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT tags FROM tag_info WHERE type = ?");
            try {
                statement.bindText(1, type);
                return statement.step() ? statement.getText(0) : null;
            } finally {
                statement.close();
            }
        });
    }
}
