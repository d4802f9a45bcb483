package com.ixvonix.lib;

/**
 * Wraps a sortable list entry.
 */
public class ItemWrapper {
    public final SortableItem item;

    public ItemWrapper(SortableItem item) {
        this.item = item;
    }

    /** The wrapped entry: sorted by sortKey, highest first. */
    public static class SortableItem {
        public long sortKey;
    }
}
