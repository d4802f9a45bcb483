package com.ixvonix.lib;

import android.content.Context;

/** The events tab's list of theme (puzzle and badge) events; newUi is the tab's new layout. */
public final class ThemeEventAdapter extends EventItemListAdapter {
    public final boolean newUi;

    public ThemeEventAdapter(Context context, boolean newUi) {
        super(context);
        this.newUi = newUi;
    }
}
