package com.ixvonix.lib;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** One picture of a recommendation list; viewType 7 and 8 are rows of search results. */
public final class RecommendViewHolder extends RecyclerView.ViewHolder {
    public final int viewType;
    public final ImageView imageView;

    public RecommendViewHolder(ImageView imageView, int viewType) {
        super(imageView);
        this.imageView = imageView;
        this.viewType = viewType;
    }
}
