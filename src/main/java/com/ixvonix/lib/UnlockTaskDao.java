/*
 * Reads and writes the unlock records in table unlock_task_info through Room's blocking helper.
 * The static readers take a connection, so live queries such as UnlockTaskStore and
 * UnlockTaskViewModel can reuse them. The instance methods wrap them, or the insert adapter, in
 * DBUtil.performBlocking on the held database. Every read goes through read, which turns the id
 * and task_id columns into UnlockTaskInfo objects and always closes the statement.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlock records (table unlock_task_info): one row per unlocked task; a second record of the same
 * task is ignored.
 */
public final class UnlockTaskDao {
    public final RoomDatabase database;
    public final DatabaseDao adapter = new DatabaseDao(1);

    public UnlockTaskDao(RoomDatabase database) {
        this.database = database;
    }

    /** Every unlock record, oldest first. */
    public static List<UnlockTaskInfo> readAll(SQLiteConnection connection) {
        return read(connection.prepare("SELECT * FROM unlock_task_info ORDER BY id"));
    }

    public List<UnlockTaskInfo> getAll() {
        // Read-only and outside a transaction; it blocks the calling thread until the query
        // finishes.
        return DBUtil.performBlocking(database, true, false, UnlockTaskDao::readAll);
    }

    /** The record of one task, or null while it is locked. */
    public UnlockTaskInfo findByTaskId(String taskId) {
        return DBUtil.performBlocking(database, true, false, connection -> findByTaskId(connection, taskId));
    }

    public static UnlockTaskInfo findByTaskId(SQLiteConnection connection, String taskId) {
        // LIMIT 1 plus the empty check below gives null instead of an exception: an unknown task
        // id yields an empty list, so null.
        SQLiteStatement statement = connection.prepare("SELECT * FROM unlock_task_info WHERE task_id = ? LIMIT 1");
        statement.bindText(1, taskId);
        List<UnlockTaskInfo> found = read(statement);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Returns the new row id, or -1 when the task was already unlocked. */
    public long insert(UnlockTaskInfo info) {
        return DBUtil.performBlocking(database, false, true, connection -> adapter.insert(connection, info));
    }

    public void insertAll(List<UnlockTaskInfo> infos) {
        // Writable and in one transaction, so the whole list is written together.
        DBUtil.performBlocking(database, false, true, connection -> {
            adapter.insertAll(connection, infos);
            return UnitValue.INSTANCE;
        });
    }

    private static List<UnlockTaskInfo> read(SQLiteStatement statement) {
        try {
            // Columns are found by name, so SELECT * works whatever their order; a missing column
            // throws, and finally still closes the statement.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int taskIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "task_id");
            List<UnlockTaskInfo> result = new ArrayList<>();
            while (statement.step()) {
                UnlockTaskInfo info = new UnlockTaskInfo(statement.getText(taskIdIndex));
                // The id is set after construction because the constructor takes only the task id.
                info.id = statement.getLong(idIndex);
                result.add(info);
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
