package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a task preview by URL into a poster image once it is laid out (kind 1: the puzzle event's
 * poster), at most 512 px wide and 16:9 tall for wallpaper tasks (taskType 1).
 */
public final class PreviewPostTask implements Runnable {
    public final AppCompatImageView image;
    public final int taskType;
    public final String url;
    public final int kind;

    public PreviewPostTask(AppCompatImageView image, int taskType, String url, int kind) {
        this.image = image;
        this.taskType = taskType;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!ContextUtils.isValidContext(image.getContext())) {
            return;
        }
        int width = PreviewLoadRunnable.maxWidth(image);
        Glide.with(image.getContext()).load(url).override(width, PreviewLoadRunnable.maxHeight(taskType, width)).into(image);
    }
}
