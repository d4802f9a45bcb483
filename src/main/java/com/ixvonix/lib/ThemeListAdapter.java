package com.ixvonix.lib;

/** The themes shown in the theme list; a tapped theme goes to {@link #listener}. */
public final class ThemeListAdapter {
    public ThemeClickHandler listener;
}
