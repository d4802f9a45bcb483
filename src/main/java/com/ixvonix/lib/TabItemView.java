package com.ixvonix.lib;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A tab's view whose content (icon, text, custom view) may be narrower than the tab; the tab
 * indicator measures the content through getContentWidth/getContentHeight.
 */
public class TabItemView extends LinearLayout {
    public TabItemView(Context context) {
        super(context);
    }

    /** Width spanned by the visible children, from the leftmost left edge to the rightmost right edge. */
    public int getContentWidth() {
        boolean found = false;
        int left = 0;
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            left = found ? Math.min(left, child.getLeft()) : child.getLeft();
            right = found ? Math.max(right, child.getRight()) : child.getRight();
            found = true;
        }
        return right - left;
    }

    /** Height spanned by the visible children, from the highest top edge to the lowest bottom edge. */
    public int getContentHeight() {
        boolean found = false;
        int top = 0;
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            top = found ? Math.min(top, child.getTop()) : child.getTop();
            bottom = found ? Math.max(bottom, child.getBottom()) : child.getBottom();
            found = true;
        }
        return bottom - top;
    }
}
