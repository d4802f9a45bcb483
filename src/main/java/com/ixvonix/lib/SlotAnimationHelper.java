package com.ixvonix.lib;

import android.view.View;
import android.view.ViewGroup;

/**
 * Slot (lucky flop) animation helpers: find the strip's item under a moving image and mark it
 * selected.
 */
public final class SlotAnimationHelper {

    /** The child of container whose horizontal bounds hold x, or null when none does. */
    public static View findChildAt(int x, ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()) {
                return child;
            }
        }
        return null;
    }

    /** Selects the child tagged with item and unselects the others; a null item unselects all. */
    public static void applySelection(SlotItem item, ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setSelected(item != null && child.getTag() == item);
        }
    }
}
