package com.ixvonix.lib;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A task list row showing one picture. */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
