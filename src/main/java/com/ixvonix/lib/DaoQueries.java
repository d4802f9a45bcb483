/*
 * Runs one fixed read on a SQLite connection the caller passes in and returns its rows as a list.
 * The statement is prepared, stepped row by row and closed in a finally block, so it is released
 * even when reading a row throws.
 */
package com.ixvonix.lib;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A read of the painting database run on the connection given, chosen by kind: 28 loads every
 * task's play count.
 */
public final class DaoQueries implements Function1<SQLiteConnection, Object> {
    public final int kind;

    public DaoQueries(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        KotlinIntrinsics.checkNotNullParameter(connection, "_connection");
        // Any kind other than 28 has no query here, so it fails at once rather than returning an
        // empty list.
        if (kind != 28) {
            throw new IllegalStateException("No query of kind " + kind);
        }
        SQLiteStatement statement = connection.prepare("SELECT task_id, play_count FROM painting_task_play_count");
        try {
            List<PlayCountEntry> entries = new ArrayList<>();
            while (statement.step()) {
                PlayCountEntry entry = new PlayCountEntry();
                entry.taskId = statement.getText(0);
                // play_count is read as a long and narrowed to int.
                entry.playCount = (int) statement.getLong(1);
                entries.add(entry);
            }
            return entries;
        } finally {
            statement.close();
        }
    }
}
