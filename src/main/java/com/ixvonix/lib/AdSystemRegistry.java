package com.ixvonix.lib;

import androidx.room.util.DBUtil;

import com.norsalix.art.database.entity.DiscoverPictureInfo;

/**
 * Reads of the discover records.
 */
public final class AdSystemRegistry {
    private AdSystemRegistry() {
    }

    /** The discover page's record (type 1), or null. */
    public static DiscoverPictureInfo getDiscoverInfo(DiscoverPictureDao dao) {
        return DBUtil.performBlocking(dao.database, true, false,
                connection -> DiscoverPictureDao.findByType(connection, DiscoverPictureInfo.TYPE_DISCOVER));
    }

    /** The reward list's record (type 2), or null. */
    public static DiscoverPictureInfo getRewardInfo(DiscoverPictureDao dao) {
        return DBUtil.performBlocking(dao.database, true, false,
                connection -> DiscoverPictureDao.findByType(connection, DiscoverPictureInfo.TYPE_REWARD));
    }

    /** The installed ad system, or null before it is set up. */
    public static AdSystemRecord current;

    /** The installed ad system (null before it is set up). */
    public static AdSystemRecord getDefault() {
        return current;
    }
}
