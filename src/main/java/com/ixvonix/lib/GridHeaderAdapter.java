package com.ixvonix.lib;

import android.content.Context;

/**
 * An ItemAdapter for a grid that may start with a header row: hasHeader is set when a header was
 * given, and SpanSizeLookupImpl then lets position 0 fill the whole row.
 */
public class GridHeaderAdapter extends ItemAdapter {
    public final boolean hasHeader;

    public GridHeaderAdapter(Context context, boolean showTitle, boolean showProgress, boolean selectable, boolean showLock,
            boolean showNew, int columns, boolean showDate, int itemHeight, Object header, boolean showCollect,
            Object footer, boolean showAd, int defaultsMask) {
        super(context, showTitle, showProgress, selectable, showLock, showNew, columns, showDate, itemHeight, header,
                showCollect, footer, showAd, defaultsMask);
        this.hasHeader = header != null;
    }
}
