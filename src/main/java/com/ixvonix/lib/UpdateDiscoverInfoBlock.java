/*
 * Runs one UPDATE on discover_picture_info on the connection it is handed. It sets recommend_ids,
 * country_iso and update_time on every row of the chosen type, then returns the changed-row count.
 */
package com.ixvonix.lib;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norsalix.art.database.entity.DiscoverPictureInfo;

import kotlin.jvm.functions.Function1;

/**
 * Rewrites the recommended ids, country and time of the discover record (mode 0: type 1) or the
 * reward record (other modes: type 2). Returns the number of rows changed.
 */
public final class UpdateDiscoverInfoBlock implements Function1<SQLiteConnection, Integer> {
    public final String recommendIds;
    public final String countryIso;
    public final String updateTime;
    public final int mode;

    public UpdateDiscoverInfoBlock(String recommendIds, String countryIso, String updateTime, int mode) {
        this.recommendIds = recommendIds;
        this.countryIso = countryIso;
        this.updateTime = updateTime;
        this.mode = mode;
    }

    @Override
    public Integer invoke(SQLiteConnection connection) {
        KotlinIntrinsics.checkNotNullParameter(connection, "_connection");
        // Any mode other than 0 picks the reward type, so mode 1 and mode -1 both update
        // TYPE_REWARD rows.
        int type = mode == 0 ? DiscoverPictureInfo.TYPE_DISCOVER : DiscoverPictureInfo.TYPE_REWARD;
        SQLiteStatement statement = connection.prepare(
                "UPDATE discover_picture_info SET recommend_ids = ?, country_iso = ?, update_time = ? WHERE type = ?");
        try {
            // A null recommendIds is stored as SQL NULL; countryIso and updateTime are bound as
            // text with no such check.
            if (recommendIds == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, recommendIds);
            }
            statement.bindText(2, countryIso);
            statement.bindText(3, updateTime);
            statement.bindLong(4, type);
            statement.step();
        } finally {
            statement.close();
        }
        // The count is read on the same connection right after this UPDATE.
        return TaskStateDao.changes(connection);
    }
}
