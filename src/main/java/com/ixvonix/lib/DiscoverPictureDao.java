/*
 * Reads the discover page's stored record for one type straight from a SQLite connection.
 * findByType prepares a one-row query, binds the type, maps the columns by name to a
 * DiscoverPictureInfo and always closes the statement.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norsalix.art.database.entity.DiscoverPictureInfo;

/**
 * The discover page's recommended-id records (table discover_picture_info), one per type.
 */
public final class DiscoverPictureDao {
    public final RoomDatabase database;
    public final DatabaseDao adapter = new DatabaseDao(2);

    public DiscoverPictureDao(RoomDatabase database) {
        this.database = database;
    }

    /** The record of one type (1 discover, 2 reward), or null before the first one is stored. */
    public static DiscoverPictureInfo findByType(SQLiteConnection connection, int type) {
        // With LIMIT 1, if several rows share a type, only the first row the query yields is read.
        SQLiteStatement statement = connection.prepare("SELECT * FROM discover_picture_info WHERE type = ? LIMIT 1");
        try {
            statement.bindLong(1, type);
            // step() returning false means no row matched.
            if (!statement.step()) {
                return null;
            }
            // Columns are found by name, so their order in the table does not matter; a missing
            // column throws. The last argument is always 0.
            DiscoverPictureInfo info = new DiscoverPictureInfo(
                    statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "country_iso")),
                    statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "recommend_ids")),
                    (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type")),
                    statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time")), 0);
            // id is not a constructor argument, so it is set afterwards, narrowed from long to
            // int.
            info.id = (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id"));
            return info;
        } finally {
            // Runs on every path: the null return, the normal return and a thrown exception.
            statement.close();
        }
    }
}
