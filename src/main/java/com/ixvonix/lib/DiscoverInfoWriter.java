/*
 * Saves the recommended id list as JSON, together with the current country code and a formatted
 * time, into one DiscoverPictureInfo row through the DAO's Room database. The mode picks the row:
 * mode 0 works on the discover record with type 1, and any other mode works on the reward record
 * with type 2. invoke first looks the record up, inserts a new row if there is none and otherwise
 * runs an update. Each write goes through DBUtil.performBlocking as a non-read-only transaction,
 * and the method returns the Unit instance.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import com.google.gson.Gson;
import com.norsalix.art.database.entity.DiscoverPictureInfo;

import java.util.List;

public final class DiscoverInfoWriter implements Callback2 {
    /**
     * 0 selects the discover record; every other value selects the reward record.
     */
    public final int mode;
    public final DiscoverPictureDao dao;
    /**
     * Serialized with Gson, so a list of the ids "a" and "b" is stored as ["a","b"].
     */
    public final List recommendIds;

    public DiscoverInfoWriter(DiscoverPictureDao discoverPictureDao, List list, int i) {
        this.mode = i;
        this.dao = discoverPictureDao;
        this.recommendIds = list;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        DiscoverPictureDao dao = this.dao;
        List recommendIds = this.recommendIds;
        switch (this.mode) {
            case 0: {
                // The connection argument is only null-checked; all database work goes through
                // dao.database instead.
                KotlinIntrinsics.checkNotNullParameter((SQLiteConnection) obj, "<unused var>");
                DiscoverPictureInfo discoverInfo = AdSystemRegistry.getDiscoverInfo(dao);
                RoomDatabase database = dao.database;
                if (discoverInfo == null) {
                    // A null country code is stored as an empty string.
                    String countryIso = LocaleInfo.getCountryIso();
                    if (countryIso == null) {
                        countryIso = "";
                    }
                    String json = new Gson().toJson(recommendIds);
                    String json2 = json == null ? "" : json;
                    String formatTimeString = ToastMaker.formatTime(3, 0L);
                    // New row: country, JSON ids, type 1, the formatted time and a trailing 1.
                    DiscoverPictureInfo info = new DiscoverPictureInfo(countryIso, json2, 1, formatTimeString, 1);
                    ((Number) DBUtil.performBlocking(database, false, true, new InsertDiscoverInfoBlock(dao, info, 0))).longValue();
                } else {
                    String json3 = new Gson().toJson(recommendIds);
                    String iso = LocaleInfo.getCountryIso();
                    String countryIso = iso != null ? iso : "";
                    // Existing row: the update block gets the JSON, country and time, and its
                    // trailing 0 matches this branch's mode.
                    String formatTimeString2 = ToastMaker.formatTime(3, 0L);
                    ((Number) DBUtil.performBlocking(database, false, true, new UpdateDiscoverInfoBlock(json3, countryIso, formatTimeString2, 0))).intValue();
                }
                return unit;
            }
            default:
                KotlinIntrinsics.checkNotNullParameter((SQLiteConnection) obj, "<unused var>");
                DiscoverPictureInfo rewardInfo = AdSystemRegistry.getRewardInfo(dao);
                if (rewardInfo == null) {
                    String countryIso = LocaleInfo.getCountryIso();
                    if (countryIso == null) {
                        countryIso = "";
                    }
                    String json4 = new Gson().toJson(recommendIds);
                    String json5 = json4 == null ? "" : json4;
                    String formatTimeString3 = ToastMaker.formatTime(3, 0L);
                    // Same as the insert above, but with type 2 for the reward record.
                    DiscoverPictureInfo info2 = new DiscoverPictureInfo(countryIso, json5, 2, formatTimeString3, 1);
                    ((Number) DBUtil.performBlocking(dao.database, false, true, new InsertDiscoverInfoBlock(dao, info2, 1))).longValue();
                } else {
                    String json6 = new Gson().toJson(recommendIds);
                    String countryIso = LocaleInfo.getCountryIso();
                    if (countryIso == null) {
                        countryIso = "";
                    }
                    String formatTimeString4 = ToastMaker.formatTime(3, 0L);
                    // The update block for the reward record; its trailing 1 matches this branch's
                    // mode.
                    UpdateDiscoverInfoBlock block = new UpdateDiscoverInfoBlock(json6, countryIso, formatTimeString4, 1);
                    ((Number) DBUtil.performBlocking(dao.database, false, true, block)).intValue();
                }
                return unit;
        }
    }
}
