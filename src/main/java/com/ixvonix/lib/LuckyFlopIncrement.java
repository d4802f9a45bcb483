package com.ixvonix.lib;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Writes a new lucky-flop count (and the user it belongs to) into the row of one date. Returns the
 * number of rows changed.
 */
public final class LuckyFlopIncrement implements Function1<SQLiteConnection, Integer> {
    public final int count;
    public final String userId;
    public final String date;

    public LuckyFlopIncrement(int count, String userId, String date) {
        this.count = count;
        this.userId = userId;
        this.date = date;
    }

    @Override
    public Integer invoke(SQLiteConnection connection) {
        KotlinIntrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(
                "UPDATE lucky_flop_count_info SET flipped_count = ?, user_id = ? WHERE date = ?");
        try {
            statement.bindLong(1, count);
            statement.bindText(2, userId);
            statement.bindText(3, date);
            statement.step();
        } finally {
            statement.close();
        }
        return TaskStateDao.changes(connection);
    }
}
