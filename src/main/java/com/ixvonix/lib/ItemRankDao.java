package com.ixvonix.lib;

import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A badge's progress record (table item_rank: its finished and opened task ids, comma-joined), one
 * row per badge; saving a badge again replaces its row and tells the badge's observers.
 */
public final class ItemRankDao {
    private static final String CREATE = "CREATE TABLE IF NOT EXISTS `item_rank` (`badge_key` TEXT NOT NULL PRIMARY KEY,"
            + " `finished_ids` TEXT NOT NULL, `opened_ids` TEXT NOT NULL)";

    private static void ensureTable(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(CREATE);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    /** Saves the badge's record; returns 1 once written. */
    public long insert(SQLiteConnection connection, ItemRank rank) {
        ensureTable(connection);
        SQLiteStatement statement = connection.prepare(
                "INSERT OR REPLACE INTO `item_rank` (`badge_key`,`finished_ids`,`opened_ids`) VALUES (?,?,?)");
        try {
            statement.bindText(1, rank.badgeKey);
            statement.bindText(2, TextUtils.join(",", rank.finishedIds));
            statement.bindText(3, TextUtils.join(",", rank.openedIds));
            statement.step();
        } finally {
            statement.close();
        }
        PaintingTaskRepository.publishBadge(rank);
        return 1;
    }

    /** The badge's record, or null when none was saved. Off the main thread only. */
    public static ItemRank find(RoomDatabase database, String badgeKey) {
        return DBUtil.performBlocking(database, false, false, connection -> {
            ensureTable(connection);
            SQLiteStatement statement = connection.prepare(
                    "SELECT `finished_ids`, `opened_ids` FROM `item_rank` WHERE `badge_key` = ?");
            try {
                statement.bindText(1, badgeKey);
                if (!statement.step()) {
                    return null;
                }
                ItemRank rank = new ItemRank();
                rank.badgeKey = badgeKey;
                rank.finishedIds = split(statement.getText(0));
                rank.openedIds = split(statement.getText(1));
                return rank;
            } finally {
                statement.close();
            }
        });
    }

    private static java.util.List<String> split(String joined) {
        return joined.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(joined.split(",")));
    }
}
