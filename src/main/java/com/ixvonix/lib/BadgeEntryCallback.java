package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

/** Opens a badge's detail over the screen that shows the badge entry. */
public final class BadgeEntryCallback {
    public final FragmentActivity activity;

    public BadgeEntryCallback(FragmentActivity activity) {
        this.activity = activity;
    }
}
