/*
 * Grid span lookup that widens only the first item. Example: layoutType 4 and headerSpan 3 give
 * position 0 three spans and position 1 one; any other layoutType gives every position one.
 */
package com.ixvonix.lib;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int layoutType;
    public final int headerSpan;

    public HeaderSpanSizeLookup(int layoutType, int headerSpan) {
        super();
        this.layoutType = layoutType;
        this.headerSpan = headerSpan;
    }

    @Override
    public final int getSpanSize(int i) {
        // Only the first item of layout type 4 spans several columns
        return layoutType == 4 && i == 0 ? headerSpan : 1;
    }
}
