package com.norsalix.art.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid of spanCount columns: each cell gets halfHorizontal on its left and right,
 * and vertical below it; the first row also gets vertical above it.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int vertical;
    public final int halfHorizontal;

    public GridSpacingItemDecoration(int spanCount, int vertical, int halfHorizontal) {
        this.spanCount = spanCount;
        this.vertical = vertical;
        this.halfHorizontal = halfHorizontal;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = halfHorizontal;
        outRect.right = halfHorizontal;
        outRect.top = position >= 0 && position < spanCount ? vertical : 0;
        outRect.bottom = vertical;
    }
}
