/*
 * Reads the lucky-flop row of one date through Room's blocking connection helper: findByDate
 * prepares the query, binds the date, and builds a LuckyFlopCountInfo from the first matching row.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.norsalix.art.database.entity.LuckyFlopCountInfo;

/**
 * Daily lucky-flop counts (table lucky_flop_count_info).
 */
public final class LuckyFlopDao {
    public final RoomDatabase database;
    public final DatabaseDao insertionAdapter = new DatabaseDao(8);

    public LuckyFlopDao(RoomDatabase database) {
        this.database = database;
    }

    /** The row of one date ("yyyy-MM-dd"), or null. */
    public LuckyFlopCountInfo findByDate(String date) {
        // Runs as a read-only block outside a transaction, on the calling thread, so it must not
        // be called on the main thread.
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM lucky_flop_count_info WHERE date = ? LIMIT 1");
            try {
                statement.bindText(1, date);
                // With no row for that date, step returns false and the method gives null.
                if (!statement.step()) {
                    return null;
                }
                // Columns are found by name, so the table's column order does not matter;
                // getColumnIndexOrThrow throws if a column is missing.
                LuckyFlopCountInfo info = new LuckyFlopCountInfo(
                        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_id")),
                        (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flipped_count")),
                        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date")), 0);
                // The id is read as a long and cast to int, so values above Integer.MAX_VALUE
                // would wrap.
                info.id = (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id"));
                return info;
            } finally {
                // Closing in finally frees the statement whether the read returns a row, returns
                // null or throws.
                statement.close();
            }
        });
    }
}
