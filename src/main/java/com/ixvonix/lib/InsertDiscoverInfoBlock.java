package com.ixvonix.lib;

import androidx.sqlite.SQLiteConnection;

import com.norsalix.art.database.entity.DiscoverPictureInfo;

import kotlin.jvm.functions.Function1;

/**
 * Inserts a discover record on the connection given; mode 0 for the discover record (type 1), any
 * other mode for the reward record (type 2): both insert the record as given. Returns the row id.
 */
public final class InsertDiscoverInfoBlock implements Function1<SQLiteConnection, Long> {
    public final DiscoverPictureDao dao;
    public final DiscoverPictureInfo info;
    public final int mode;

    public InsertDiscoverInfoBlock(DiscoverPictureDao dao, DiscoverPictureInfo info, int mode) {
        this.dao = dao;
        this.info = info;
        this.mode = mode;
    }

    @Override
    public Long invoke(SQLiteConnection connection) {
        KotlinIntrinsics.checkNotNullParameter(connection, "_connection");
        return dao.adapter.insert(connection, info);
    }
}
