/*
 * Room access to resource_status rows through DBUtil.performBlocking: reads run on a read-only
 * connection outside a transaction, and writes run on a writable one inside a transaction.
 * findById and getAll share read, which maps result rows onto ResourceState by column name. save
 * hands the object to the insert adapter, while updateStatus and delete each step one statement
 * and then report the changed row count.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.norsalix.art.database.entity.ResourceState;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloaded task resources and their status (table resource_status).
 */
public final class ResourceStateDao {
    public final RoomDatabase database;
    public final ResourceConverters converters = new ResourceConverters();
    /**
     * The adapter that save writes rows through.
     */
    public final DatabaseDao adapter = new DatabaseDao(6);

    public ResourceStateDao(RoomDatabase database) {
        this.database = database;
    }

    /** The record of one task, or null when nothing was downloaded for it. */
    public ResourceState findById(String id) {
        // Arguments mean read-only and no transaction; read closes the statement once the rows are
        // taken.
        List<ResourceState> found = DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM resource_status WHERE id = ?");
            statement.bindText(1, id);
            return read(statement);
        });
        // Only the first row is used, and an unknown id gives null rather than an exception.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every record, the most recently collected first. */
    public List<ResourceState> getAll() {
        return DBUtil.performBlocking(database, true, false,
                connection -> read(connection.prepare("SELECT * FROM resource_status ORDER BY collect_time DESC")));
    }

    /** Stores a record, replacing the task's earlier one. */
    public long save(ResourceState state) {
        return DBUtil.performBlocking(database, false, true, connection -> adapter.insert(connection, state));
    }

    /** Sets the status of a stored record; returns the number of rows changed. */
    public int updateStatus(String id, String status) {
        return DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("UPDATE resource_status SET status = ? WHERE id = ?");
            try {
                statement.bindText(1, status);
                statement.bindText(2, id);
                // The finally closes the statement even when binding or stepping throws.
                statement.step();
            } finally {
                statement.close();
            }
            // The count must be read on the same connection right after the step; an id with no
            // row gives 0.
            return TaskStateDao.changes(connection);
        });
    }

    /**
     * Removes the task's record and returns the rows removed, 0 when the id had none.
     */
    public int delete(String id) {
        return DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM resource_status WHERE id = ?");
            try {
                statement.bindText(1, id);
                statement.step();
            } finally {
                statement.close();
            }
            return TaskStateDao.changes(connection);
        });
    }

    private static String text(SQLiteStatement statement, int index) {
        // Checks for SQL NULL first so that nullable text columns come back as null.
        return statement.isNull(index) ? null : statement.getText(index);
    }

    private static List<ResourceState> read(SQLiteStatement statement) {
        try {
            String[] names = {"id", "title", "preview", "previewClean", "previewSquare", "previewFinish", "finish", "url",
                    "status", "parent_theme_id", "is_collect", "collect_time", "sub_script", "sub_new", "task_type",
                    "preview_animation", "show_gray", "unit_price", "music", "remove_watermark", "created_at", "likes",
                    "owner", "ugc_reported", "ugc_liked", "ugc_own", "blind", "anim_url", "designer_name", "block", "date",
                    "preview_sound", "finish_sound"};
            // Positions are found by name once per query, so SELECT * column order does not
            // matter; a missing column throws.
            int[] c = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                c[i] = SQLiteStatementUtil.getColumnIndexOrThrow(statement, names[i]);
            }
            List<ResourceState> result = new ArrayList<>();
            // Each step moves to the next row and returns false after the last one, which ends the
            // loop.
            while (statement.step()) {
                // Arguments follow the names array index for index. id, title, preview and date
                // are read without a null check. is_collect and collect_time become nullable
                // Longs, so NULL gives null. remove_watermark and the three ugc columns become
                // booleans, where any non-zero value is true (2 gives true). Other integer columns
                // are narrowed from long to int. owner is JSON text turned back into an Owner, and
                // stays null when the cell is NULL.
                result.add(new ResourceState(statement.getText(c[0]), statement.getText(c[1]), statement.getText(c[2]),
                        text(statement, c[3]), text(statement, c[4]), text(statement, c[5]), text(statement, c[6]),
                        text(statement, c[7]), text(statement, c[8]), text(statement, c[9]),
                        statement.isNull(c[10]) ? null : statement.getLong(c[10]),
                        statement.isNull(c[11]) ? null : statement.getLong(c[11]),
                        (int) statement.getLong(c[12]), (int) statement.getLong(c[13]), (int) statement.getLong(c[14]),
                        text(statement, c[15]), (int) statement.getLong(c[16]), (int) statement.getLong(c[17]),
                        text(statement, c[18]), statement.getLong(c[19]) != 0, statement.getLong(c[20]),
                        (int) statement.getLong(c[21]), ResourceConverters.toOwner(text(statement, c[22])),
                        statement.getLong(c[23]) != 0, statement.getLong(c[24]) != 0, statement.getLong(c[25]) != 0,
                        (int) statement.getLong(c[26]), text(statement, c[27]), text(statement, c[28]),
                        (int) statement.getLong(c[29]), statement.getText(c[30]), text(statement, c[31]),
                        text(statement, c[32])));
            }
            return result;
        } finally {
            // Runs on every path, including when a column lookup throws, so the statement is never
            // left open.
            statement.close();
        }
    }
}
