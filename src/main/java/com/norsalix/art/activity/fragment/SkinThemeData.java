package com.norsalix.art.activity.fragment;

/**
 * The user's skin-theme progress: {@link #count} points, 5 per skin collected; a theme of level L
 * opens at (L + 1) * 5 points.
 */
public final class SkinThemeData {
    public int count;

    public SkinThemeData(int count) {
        this.count = count;
    }
}
