package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The exhibition's picture strip; it opens on the default position set by its owner. */
public final class GalleryRecyclerView extends RecyclerView {
    public GalleryRecyclerView(Context context) {
        super(context);
    }

    public GalleryRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the item at position; when the list is still empty, it is shown once items arrive. */
    public void setDefaultPosition(int position) {
        Adapter<?> adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > position) {
            scrollToPosition(position);
        } else {
            post(() -> scrollToPosition(position));
        }
    }
}
