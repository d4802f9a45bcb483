package com.ixvonix.lib;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a list's change notices on to observer one position later, for an adapter that shows a
 * header row at position 0 before the list's items (RecommendListAdapter).
 */
public final class OffsetDataObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView.AdapterDataObserver observer;

    public OffsetDataObserver(RecyclerView.AdapterDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onChanged() {
        observer.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        observer.onItemRangeChanged(positionStart + 1, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        observer.onItemRangeChanged(positionStart + 1, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        observer.onItemRangeInserted(positionStart + 1, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        observer.onItemRangeRemoved(positionStart + 1, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        observer.onItemRangeMoved(fromPosition + 1, toPosition + 1, itemCount);
    }
}
