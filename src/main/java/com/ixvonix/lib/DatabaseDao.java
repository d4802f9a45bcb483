/*
 * Builds the insert SQL for one table and binds an entity's fields to that SQL's numbered
 * parameters. insert and insertAll prepare createQuery's text on the given connection, call bind,
 * then step the statement. One kind chooses both the SQL and the cast in bind, so the two switches
 * must stay in step: passing an entity of another type for a kind throws ClassCastException in
 * bind. A single insert then reports the new row id through follow-up queries on the same
 * connection.
 */
package com.ixvonix.lib;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norsalix.art.database.entity.AchievementInfo;
import com.norsalix.art.database.entity.DiscoverPictureInfo;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.database.entity.IabInfo;
import com.norsalix.art.database.entity.LuckyFlopCountInfo;
import com.norsalix.art.database.entity.PushGift;
import com.norsalix.art.database.entity.ResourceState;
import com.norsalix.art.database.entity.UnlockTaskInfo;

/**
 * Insert adapter of one entity table, chosen by kind: 0 achievement_info, 1 unlock_task_info,
 * 2 discover_picture_info, 3 gift, 4 iab_info, 5 push_gift, 6 resource_status, 7 execute_state,
 * 8 lucky_flop_count_info, 9 tag_info. Every value is bound as a statement parameter; an auto-generated id of 0
 * is bound through nullif(?, 0) so that SQLite assigns it.
 */
public final class DatabaseDao {
    /**
     * Any kind not listed as a case, including 8, falls to the lucky_flop_count_info default in
     * both createQuery and bind.
     */
    public final int kind;

    public DatabaseDao(int kind) {
        this.kind = kind;
    }

    /**
     * OR REPLACE tables overwrite a row whose key clashes. OR IGNORE tables (1, 5 and the default)
     * keep the existing row and insert nothing, and insert then reports -1.
     */
    public String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `achievement_info` (`achievement_id`,`level`,`collected_level`) VALUES (?,?,?)";
            case 1:
                // A bound id of 0 becomes NULL here; any other id is written as given.
                return "INSERT OR IGNORE INTO `unlock_task_info` (`id`,`task_id`) VALUES (nullif(?, 0),?)";
            case 2:
                return "INSERT OR REPLACE INTO `discover_picture_info` (`id`,`country_iso`,`recommend_ids`,`type`,`update_time`) VALUES (nullif(?, 0),?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `gift` (`id`,`type`,`count`,`sort_value`) VALUES (nullif(?, 0),?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `iab_info` (`id`,`sku`,`purchase_token`,`purchase_time`) VALUES (nullif(?, 0),?,?,?)";
            case 5:
                // push_gift's id is bound as text without nullif, so the caller must supply it.
                return "INSERT OR IGNORE INTO `push_gift` (`id`,`received_time`) VALUES (?,?)";
            case 6:
                // 33 columns and 33 placeholders; bind case 6 fills indexes 1 to 33 in this exact
                // order, so adding a column means changing both places.
                return "INSERT OR REPLACE INTO `resource_status` (`id`,`title`,`preview`,`previewClean`,`previewSquare`,"
                        + "`previewFinish`,`finish`,`url`,`status`,`parent_theme_id`,`is_collect`,`collect_time`,`sub_script`,"
                        + "`sub_new`,`task_type`,`preview_animation`,`show_gray`,`unit_price`,`music`,`remove_watermark`,"
                        + "`created_at`,`likes`,`owner`,`ugc_reported`,`ugc_liked`,`ugc_own`,`blind`,`anim_url`,"
                        + "`designer_name`,`block`,`date`,`preview_sound`,`finish_sound`) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `execute_state` (`id`,`status`,`executed_count`,`update_time`) VALUES (?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `tag_info` (`type`,`tags`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `lucky_flop_count_info` (`id`,`user_id`,`flipped_count`,`date`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    /**
     * Parameter indexes start at 1 and follow the column order of createQuery's SQL for the same
     * kind. Each case binds every parameter, which lets insertAll reuse one statement without
     * clearing bindings.
     */
    public void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                AchievementInfo info = (AchievementInfo) entity;
                statement.bindLong(1, info.achievementId);
                statement.bindLong(2, info.level);
                statement.bindLong(3, info.collectedLevel);
                return;
            }
            case 1: {
                UnlockTaskInfo info = (UnlockTaskInfo) entity;
                statement.bindLong(1, info.id);
                statement.bindText(2, info.taskId);
                return;
            }
            case 2: {
                DiscoverPictureInfo info = (DiscoverPictureInfo) entity;
                statement.bindLong(1, info.id);
                statement.bindText(2, info.countryIso);
                statement.bindText(3, info.recommendIds);
                statement.bindLong(4, info.type);
                statement.bindText(5, info.updateTime);
                return;
            }
            case 3: {
                Gift gift = (Gift) entity;
                statement.bindLong(1, gift.id);
                statement.bindText(2, gift.type);
                statement.bindLong(3, gift.count);
                statement.bindLong(4, gift.sortValue);
                return;
            }
            case 4: {
                IabInfo info = (IabInfo) entity;
                statement.bindLong(1, info.id);
                statement.bindText(2, info.sku);
                // Fields that may be null go through the private helpers, which bind SQL NULL;
                // fields passed straight to statement.bindText are expected to be non-null.
                bindText(statement, 3, info.purchaseToken);
                statement.bindLong(4, info.purchaseTime);
                return;
            }
            case 5: {
                PushGift gift = (PushGift) entity;
                statement.bindText(1, gift.id);
                statement.bindLong(2, gift.receivedTime);
                return;
            }
            case 6: {
                ResourceState state = (ResourceState) entity;
                statement.bindText(1, state.id);
                statement.bindText(2, state.title);
                statement.bindText(3, state.preview);
                bindText(statement, 4, state.previewClean);
                bindText(statement, 5, state.previewSquare);
                bindText(statement, 6, state.previewFinish);
                bindText(statement, 7, state.finish);
                bindText(statement, 8, state.url);
                bindText(statement, 9, state.resourceStatus);
                bindText(statement, 10, state.parentThemeId);
                // isCollect and collectTime are boxed Long, so the Long overload maps null to NULL
                // and unboxes only a present value.
                bindLong(statement, 11, state.isCollect);
                bindLong(statement, 12, state.collectTime);
                statement.bindLong(13, state.subScript);
                statement.bindLong(14, state.subNew);
                statement.bindLong(15, state.taskType);
                bindText(statement, 16, state.previewAnimation);
                statement.bindLong(17, state.showGray);
                statement.bindLong(18, state.unitPrice);
                bindText(statement, 19, state.music);
                // Booleans are stored as 1 for true and 0 for false, here and at indexes 24 to 26.
                statement.bindLong(20, state.removeWatermark ? 1 : 0);
                statement.bindLong(21, state.createdAt);
                statement.bindLong(22, state.likes);
                // owner is turned into a string before binding; a null result is bound as NULL.
                bindText(statement, 23, ResourceConverters.fromOwner(state.owner));
                statement.bindLong(24, state.ugcReported ? 1 : 0);
                statement.bindLong(25, state.ugcLiked ? 1 : 0);
                statement.bindLong(26, state.ugcOwn ? 1 : 0);
                statement.bindLong(27, state.blind);
                bindText(statement, 28, state.animUrl);
                bindText(statement, 29, state.designerName);
                statement.bindLong(30, state.block);
                statement.bindText(31, state.date);
                bindText(statement, 32, state.previewSound);
                bindText(statement, 33, state.finishSound);
                return;
            }
            case 7: {
                ExecuteState state = (ExecuteState) entity;
                statement.bindText(1, state.id);
                statement.bindText(2, state.status);
                statement.bindLong(3, state.executedCount);
                statement.bindLong(4, state.updateTime);
                return;
            }
            case 9: {
                TagEntity tag = (TagEntity) entity;
                statement.bindText(1, tag.type);
                statement.bindText(2, tag.tags);
                return;
            }
            // Reached for kind 8 and for every kind that is not listed above.
            default: {
                LuckyFlopCountInfo info = (LuckyFlopCountInfo) entity;
                statement.bindLong(1, info.id);
                statement.bindText(2, info.userId);
                statement.bindLong(3, info.count);
                statement.bindText(4, info.date);
            }
        }
    }

    /** Inserts one row; returns its row id, or -1 when the row was ignored. */
    public long insert(SQLiteConnection connection, Object entity) {
        // The statement is closed in finally, so it is released even when bind throws on a wrong
        // entity type or step fails.
        SQLiteStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
        // The row id is read after the insert statement is closed, but on the same connection, so
        // changes() and last_insert_rowid() still describe this insert.
        return lastInsertedRowId(connection);
    }

    /** Inserts every element in order with one prepared statement. */
    public void insertAll(SQLiteConnection connection, Iterable<?> entities) {
        // One prepared statement serves every element. No row ids are returned, and rows skipped
        // by OR IGNORE pass without notice.
        SQLiteStatement statement = connection.prepare(createQuery());
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                statement.step();
                // reset returns the statement to its start so the next element can be bound and
                // stepped. Without it, the next step would not run the insert again.
                statement.reset();
            }
        } finally {
            statement.close();
        }
    }

    /**
     * changes() counts the rows the last insert touched. A count of 0 means OR IGNORE skipped the
     * row, so -1 is returned instead of a last_insert_rowid() left over from an earlier insert.
     */
    private static long lastInsertedRowId(SQLiteConnection connection) {
        SQLiteStatement changes = connection.prepare("SELECT changes()");
        try {
            changes.step();
            // For example, inserting an unlock_task_info row that clashes with an existing one
            // leaves changes() at 0, so the result is -1.
            if (changes.getLong(0) == 0) {
                return -1;
            }
        } finally {
            changes.close();
        }
        SQLiteStatement rowId = connection.prepare("SELECT last_insert_rowid()");
        try {
            rowId.step();
            return rowId.getLong(0);
        } finally {
            rowId.close();
        }
    }

    /**
     * Binds NULL for a null value and the text otherwise.
     */
    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /**
     * Unboxes value only when it is non-null, so a null Long binds NULL instead of throwing.
     */
    private static void bindLong(SQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
