/*
 * Each method runs one blocking Room call on the given database. save passes the state to the
 * adapter's insert, in a transaction. findById and getAll run SELECTs that read() turns into
 * ExecuteState objects. delete removes by id and counts the result with SELECT changes(). read()
 * and changes() each close the statement they are given.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norsalix.art.database.entity.ExecuteState;

import java.util.ArrayList;
import java.util.List;

/**
 * Painting progress of each task (table execute_state): saving a task's state replaces its row.
 */
public final class TaskStateDao {
    public final RoomDatabase database;
    public final DatabaseDao adapter = new DatabaseDao(7);

    public TaskStateDao(RoomDatabase database) {
        this.database = database;
    }

    public void save(ExecuteState state) {
        // The write runs in a transaction; the adapter builds and runs the insert itself.
        DBUtil.performBlocking(database, false, true, connection -> adapter.insert(connection, state));
    }

    /** The state of one task, or null when it was never started. */
    public ExecuteState findById(String id) {
        // Every row matching the id is read, but only the first is returned; an empty result
        // becomes null.
        List<ExecuteState> found = DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM execute_state WHERE id = ?");
            statement.bindText(1, id);
            // read() steps and closes the statement, so it is not closed here.
            return read(statement);
        });
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every task's state, the most recently changed first. */
    public List<ExecuteState> getAll() {
        // The unbound query goes straight to read(), which also closes it.
        return DBUtil.performBlocking(database, true, false,
                connection -> read(connection.prepare("SELECT * FROM execute_state ORDER BY update_time DESC")));
    }

    /** Returns the number of rows removed. */
    public int delete(String id) {
        return DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM execute_state WHERE id = ?");
            // The statement is closed even if binding or stepping throws.
            try {
                statement.bindText(1, id);
                statement.step();
            } finally {
                statement.close();
            }
            // changes() must run on this same connection right after the delete; it returns 0 when
            // no row had the id.
            return changes(connection);
        });
    }

    /**
     * SQLite's changes() comes back as a long and is narrowed to int.
     */
    static int changes(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }

    /**
     * Column indexes are looked up by name once; a missing column throws before any row is read.
     * Each step adds one ExecuteState, so two matching rows give a list of two, and no rows give
     * an empty list. executed_count is narrowed to int. The statement is closed whether reading
     * succeeds or fails.
     */
    static List<ExecuteState> read(SQLiteStatement statement) {
        try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int countIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "executed_count");
            int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
            List<ExecuteState> result = new ArrayList<>();
            while (statement.step()) {
                result.add(new ExecuteState(statement.getText(idIndex), statement.getText(statusIndex),
                        (int) statement.getLong(countIndex), statement.getLong(timeIndex)));
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
