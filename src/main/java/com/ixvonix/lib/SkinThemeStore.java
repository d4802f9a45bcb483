/*
 * Stores one value, the skin-theme count, as an int under prefSkinThemeCount in EventTracker's
 * preferences; load answers 0 when nothing was saved.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.activity.fragment.SkinThemeData;

/** Keeps the skin-theme progress in the app's settings. */
public final class SkinThemeStore {
    private static final String KEY_COUNT = "prefSkinThemeCount";

    public static SkinThemeData load(Context context) {
        return new SkinThemeData(EventTracker.prefs(context).getInt(KEY_COUNT, 0));
    }

    public static void save(Context context, SkinThemeData data) {
        // apply persists in the background, so save returns before the write lands.
        EventTracker.prefs(context).edit().putInt(KEY_COUNT, data.count).apply();
    }
}
