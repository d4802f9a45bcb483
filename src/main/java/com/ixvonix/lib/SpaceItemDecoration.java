/*
 * Gives every list row except the last an 8dp bottom gap, computed per row in getItemOffsets.
 */
package com.ixvonix.lib;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical gap of 8dp between the rows of a list; the last row gets none.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private static final float SPACE_DP = 8f;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position also gets no gap.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Uses the system density: 8dp at density 2.75 gives round(22.0) = 22 pixels.
        int space = Math.round(SPACE_DP * Resources.getSystem().getDisplayMetrics().density);
        outRect.set(0, 0, 0, space);
    }
}
