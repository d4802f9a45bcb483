package com.norsalix.art.activity;

import androidx.recyclerview.widget.GridLayoutManager;

/** The check-in grid's spans: the header row (position 0) fills the whole width, each task takes one column. */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    public GridSpanLookup(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? spanCount : 1;
    }
}
