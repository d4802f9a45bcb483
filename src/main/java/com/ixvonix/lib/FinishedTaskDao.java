/*
 * Reads finished tasks from the execute_state table, meaning the rows whose status equals
 * ExecuteState.STATUS_DONE. Each query runs blocking through the Room database passed in and binds
 * that status as its one parameter. Each closes its statement in a finally block, so a failing
 * step still releases it.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.norsalix.art.database.entity.ExecuteState;

import java.util.ArrayList;
import java.util.List;

/**
 * Finished tasks: the execute states whose status is Done.
 */
public final class FinishedTaskDao {
    public final RoomDatabase database;

    public FinishedTaskDao(RoomDatabase database) {
        this.database = database;
    }

    /** Ids of the finished tasks, the most recently finished first. */
    public List<String> getFinishedTaskIds() {
        // Blocks the calling thread until the query has run; with no finished rows the list comes
        // back empty.
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(
                    "SELECT id FROM execute_state WHERE status = ? ORDER BY update_time DESC");
            try {
                statement.bindText(1, ExecuteState.STATUS_DONE);
                List<String> ids = new ArrayList<>();
                while (statement.step()) {
                    ids.add(statement.getText(0));
                }
                return ids;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Number of finished tasks, using the same status filter as getFinishedTaskIds.
     */
    public int countFinished() {
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM execute_state WHERE status = ?");
            try {
                statement.bindText(1, ExecuteState.STATUS_DONE);
                // COUNT(*) always yields exactly one row, so the step result is not checked; with
                // no finished tasks it reads 0.
                statement.step();
                return (int) statement.getLong(0);
            } finally {
                statement.close();
            }
        });
    }
}
