/*
 * Wraps another RecyclerView observer and forwards every adapter change to it, adding one to each
 * position, so changes counted from the adapter's first data row land below one leading row; item
 * counts and payloads pass through unchanged.
 */
package com.ixvonix.lib;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes an adapter's data changes on to another observer one position later: the adapter's data
 * rows sit below a header row at position 0 (RecommendListAdapter).
 */
public final class OffsetDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Added to every start position: an insert at data position 3 reaches the wrapped observer as
     * position 4.
     */
    private static final int HEADER_ROWS = 1;
    private final RecyclerView.AdapterDataObserver observer;

    public OffsetDataObserver(RecyclerView.AdapterDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onChanged() {
        // A whole-data change carries no position, so nothing is shifted.
        observer.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        observer.onItemRangeChanged(positionStart + HEADER_ROWS, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        observer.onItemRangeChanged(positionStart + HEADER_ROWS, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        observer.onItemRangeInserted(positionStart + HEADER_ROWS, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        observer.onItemRangeRemoved(positionStart + HEADER_ROWS, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both ends of a move shift: data row 0 moved to 2 arrives as 1 to 3.
        observer.onItemRangeMoved(fromPosition + HEADER_ROWS, toPosition + HEADER_ROWS, itemCount);
    }
}
