package com.ixvonix.lib;

/** One theme in the theme list: its {@link #type} key and the {@link #level} that sets its price. */
public final class ThemeItem {
    public final String type;
    public final int level;

    public ThemeItem(String type, int level) {
        this.type = type;
        this.level = level;
    }
}
