package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.SkinThemeData;

/**
 * Opens a tapped theme when the user's skin progress covers it: {@link #activity} starts the
 * theme screen, {@link #skinData} is the progress read from {@link #themeManager}'s store.
 */
public final class ThemeClickHandler {
    public final Object themeManager;
    public final Object skinData;
    public final Object activity;

    public ThemeClickHandler(SkinThemeManager themeManager, SkinThemeData skinData, FragmentActivity activity) {
        this.themeManager = themeManager;
        this.skinData = skinData;
        this.activity = activity;
    }
}
