package com.ixvonix.lib;

import androidx.recyclerview.widget.GridLayoutManager;

/** Span sizes of the daily badge tab's grid: each task takes one column. */
public final class BadgeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BadgeTabFragment fragment;

    public BadgeSpanSizeLookup(BadgeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
