/*
 * Does the job of PreviewLoadRunnable for a local file path instead of a URL. run casts the cell
 * by kind, checks the image's context, sizes the request with PreviewLoadRunnable's maxWidth and
 * maxHeight, and attaches a listener from its hideSpinner. Every case turns off both Glide caches
 * before loading, so each run reads the file afresh.
 */
package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.view.BadgeEventTaskView;
import com.norsalix.art.view.CardEventTaskView;
import com.norsalix.art.view.ConstellationsTaskView;
import com.norsalix.art.view.FuriousRacingTaskView;

/**
 * Loads the local picture of a task in progress into an event cell. The file is rewritten as the
 * user paints, so neither Glide cache is used. Kinds: 0 BadgeEventTaskView, 1 CardEventTaskView,
 * 2 ConstellationsTaskView, 3 FuriousRacingTaskView; sizes and the spinner follow
 * {@link PreviewLoadRunnable}.
 */
public final class ProcessingPreviewRunnable implements Runnable {
    /**
     * Cast in run to the cell type that kind names; a mismatch throws ClassCastException at run
     * time.
     */
    public final Object view;
    public final int taskType;
    public final String path;
    public final boolean processing;
    /**
     * Only 0 to 3 are handled; PreviewLoadRunnable's numbers 4 and 9 land in the default case here
     * and throw.
     */
    public final int kind;

    public ProcessingPreviewRunnable(Object view, int taskType, String path, boolean processing, int kind) {
        this.view = view;
        this.taskType = taskType;
        this.path = path;
        this.processing = processing;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BadgeEventTaskView cell = (BadgeEventTaskView) view;
                AppCompatImageView image = cell.previewImage;
                // Without a valid context nothing loads, and the cell's spinner keeps showing.
                if (!ContextUtils.isValidContext(image.getContext())) {
                    return;
                }
                int width = PreviewLoadRunnable.maxWidth(image);
                // Glide keys cached results on the model string, so with only the memory cache
                // skipped, a repeat load of the same path could still come from disk with an
                // earlier painted state.
                Glide.with(image.getContext()).load(path)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .addListener(PreviewLoadRunnable.hideSpinner(cell.loadingView))
                        .override(width, PreviewLoadRunnable.maxHeight(taskType, width))
                        .into(image);
                return;
            }
            case 1: {
                CardEventTaskView cell = (CardEventTaskView) view;
                AppCompatImageView image = cell.previewImage;
                if (!ContextUtils.isValidContext(image.getContext())) {
                    return;
                }
                // A fixed 512 width, as in PreviewLoadRunnable's card case: the height is 910 for
                // taskType 1 and 512 otherwise, whatever the cell's size.
                Glide.with(image.getContext()).load(path)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .addListener(PreviewLoadRunnable.hideSpinner(cell.loadingView))
                        .override(512, PreviewLoadRunnable.maxHeight(taskType, 512))
                        .into(image);
                return;
            }
            case 2: {
                ConstellationsTaskView cell = (ConstellationsTaskView) view;
                AppCompatImageView image = cell.previewImage;
                if (!ContextUtils.isValidContext(image.getContext())) {
                    return;
                }
                int width = PreviewLoadRunnable.maxWidth(image);
                Glide.with(image.getContext()).load(path)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .addListener(PreviewLoadRunnable.hideSpinner(cell.loadingView))
                        .override(width, PreviewLoadRunnable.maxHeight(taskType, width))
                        .into(image);
                return;
            }
            case 3: {
                FuriousRacingTaskView cell = (FuriousRacingTaskView) view;
                AppCompatImageView image = cell.previewImage;
                if (!ContextUtils.isValidContext(image.getContext())) {
                    return;
                }
                int width = PreviewLoadRunnable.maxWidth(image);
                Glide.with(image.getContext()).load(path)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .addListener(PreviewLoadRunnable.hideSpinner(cell.loadingView))
                        .override(width, PreviewLoadRunnable.maxHeight(taskType, width))
                        .into(image);
                return;
            }
            default:
                // An unexpected kind fails when run rather than leaving the cell silently
                // unloaded.
                throw new IllegalStateException("ProcessingPreviewRunnable kind " + kind);
        }
    }
}
