package com.ixvonix.lib;

/** Owns the skin-theme store the theme screens read the user's progress from. */
public final class SkinThemeManager {
    public static final SkinThemeStore shared = new SkinThemeStore();
}
