/*
 * Grid span lookup in which some item view types, and a header at position 0, take a full row
 * while every other item takes one cell.
 */
package com.ixvonix.lib;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
    public final ItemAdapter adapter;
    public final SpanSpec spanConfig;

    public SpanSizeLookupImpl(ItemAdapter itemAdapter, SpanSpec spanSpec) {
        this.adapter = itemAdapter;
        this.spanConfig = spanSpec;
    }

    @Override
    public final int getSpanSize(int position) {
        ItemAdapter itemAdapter = this.adapter;
        int itemViewType = itemAdapter.getItemViewType(position);
        SpanSpec spanSpec = this.spanConfig;
        // View types 15, 19, 26, 27 and 29 always span spanCount; with spanCount 3, such an item
        // fills the row alone.
        if (itemViewType != 15 && itemViewType != 19 && itemViewType != 26 && itemViewType != 27 && itemViewType != 29) {
            // a header at the top of the grid takes the full row
            if (itemAdapter instanceof GridHeaderAdapter && ((GridHeaderAdapter) itemAdapter).hasHeader && position == 0) {
                return spanSpec.spanCount;
            }
            // Each ordinary item takes one of spanCount cells, so with spanCount 3, three of them
            // share a row.
            return 1;
        }
        return spanSpec.spanCount;
    }
}
