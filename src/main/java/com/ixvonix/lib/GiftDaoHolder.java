/*
 * Reads and writes rows of the gift table through the given Room database. insertAll hands the
 * list to a DispatchCallback (kind 16) inside a writable transaction. getAll runs a read-only
 * query without a transaction and maps each row to a Gift by hand. Both calls block the calling
 * thread until the database work finishes.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.norsalix.art.database.entity.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored gifts (table gift).
 */
public final class GiftDaoHolder {
    public final RoomDatabase database;
    public final DatabaseDao dao = new DatabaseDao(3);

    public GiftDaoHolder(RoomDatabase database) {
        this.database = database;
    }

    /** Stores the gifts, each replacing a stored one with its id; off the main thread. */
    public void insertAll(List<Gift> gifts) {
        // The flags are read-only false and in-transaction true, so the whole list is written in
        // one transaction.
        DBUtil.performBlocking(database, false, true, new DispatchCallback(16, this, gifts));
    }

    /** Every stored gift, the highest sort value first; off the main thread. */
    public List<Gift> getAll() {
        // The flags are read-only true and no transaction, since a single SELECT needs none.
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM gift ORDER BY sort_value DESC");
            try {
                // Each column index is found by name once, before any row is read. A missing
                // column throws here, and the column order of SELECT * does not matter.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int countIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "count");
                int sortIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort_value");
                List<Gift> result = new ArrayList<>();
                // step returns false once there are no more rows, so an empty table gives an empty
                // list.
                while (statement.step()) {
                    Gift gift = new Gift();
                    gift.id = statement.getLong(idIndex);
                    gift.type = statement.getText(typeIndex);
                    // The count is read as a long and cast to int, so stored values outside the
                    // int range wrap around.
                    gift.count = (int) statement.getLong(countIndex);
                    gift.sortValue = statement.getLong(sortIndex);
                    result.add(gift);
                }
                return result;
            } finally {
                // The statement is closed even when a getter throws partway through the rows.
                statement.close();
            }
        });
    }
}
