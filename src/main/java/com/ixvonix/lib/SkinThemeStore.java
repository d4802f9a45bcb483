package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.norsalix.art.activity.fragment.SkinThemeData;

/** Keeps the skin-theme progress in the app's preferences. */
public final class SkinThemeStore {
    private static final String PREFS = "skin_theme";
    private static final String KEY_COUNT = "count";

    public static SkinThemeData load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new SkinThemeData(prefs.getInt(KEY_COUNT, 0));
    }

    public static void save(Context context, SkinThemeData data) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_COUNT, data.count).apply();
    }
}
