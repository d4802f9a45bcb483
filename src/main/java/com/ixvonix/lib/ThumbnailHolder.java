package com.ixvonix.lib;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A list row showing one picture's thumbnail in {@link #imageView}. */
public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ThumbnailHolder(@NonNull ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
