package com.ixvonix.lib;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A task list row showing the picture of a module (a task that belongs to a module). */
public class ModulePicViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ModulePicViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
