package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads the local picture of a task being painted into a poster image (kind 1: the puzzle event's
 * poster). The file changes as the user paints, so neither Glide cache is used.
 */
public final class PreviewLoadTask implements Runnable {
    public final AppCompatImageView image;
    public final int taskType;
    public final String path;
    public final boolean processing;
    public final int kind;

    public PreviewLoadTask(AppCompatImageView image, int taskType, String path, boolean processing, int kind) {
        this.image = image;
        this.taskType = taskType;
        this.path = path;
        this.processing = processing;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!ContextUtils.isValidContext(image.getContext())) {
            return;
        }
        int width = PreviewLoadRunnable.maxWidth(image);
        Glide.with(image.getContext()).load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(width, PreviewLoadRunnable.maxHeight(taskType, width))
                .into(image);
    }
}
