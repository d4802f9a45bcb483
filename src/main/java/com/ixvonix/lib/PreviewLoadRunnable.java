/*
 * Fills the preview image of one event cell from a URL. run picks the cell's concrete type by kind
 * and stops early when the image's context fails ContextUtils.isValidContext. Otherwise it sizes
 * the request with maxWidth and maxHeight, gives Glide a listener from hideSpinner and loads into
 * the image. The static helpers are shared: ProcessingPreviewRunnable uses all three, while
 * PreviewLoadTask and PreviewPostTask use the two sizing ones, so changing them changes those
 * loads too.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.BadgeEventTaskView;
import com.norsalix.art.view.CardEventTaskView;
import com.norsalix.art.view.ConstellationsTaskView;
import com.norsalix.art.view.FuriousRacingTaskView;

/**
 * Loads a task preview by URL into an event cell, posted after the cell has been laid out. The
 * kinds are those of the cells in DispatchRunnable2: 0 BadgeEventTaskView, 1 CardEventTaskView,
 * 4 ConstellationsTaskView, 9 FuriousRacingTaskView. The picture is at most 512 px wide (the
 * cell's width if smaller; card cells always ask for 512) and 16:9 tall for wallpaper tasks
 * (taskType 1), square otherwise; the cell's spinner hides once the load ends either way.
 */
public final class PreviewLoadRunnable implements Runnable {
    /**
     * Held as Object; run casts it to the cell type its kind names, so a mismatched pair fails
     * with ClassCastException when the runnable runs, not when it is built.
     */
    public final Object view;
    /**
     * Only 1 makes the requested picture taller than wide; any other value gives a square.
     */
    public final int taskType;
    public final String url;
    /**
     * Selects the switch case in run; any value other than 0, 1, 4 or 9 throws
     * IllegalStateException there.
     */
    public final int kind;

    public PreviewLoadRunnable(Object view, int taskType, String url, int kind) {
        this.view = view;
        this.taskType = taskType;
        this.url = url;
        this.kind = kind;
    }

    /**
     * A width of 0 means the image is not laid out yet, so the 512 cap is used; for example 1080
     * gives 512, 300 gives 300 and 0 gives 512.
     */
    static int maxWidth(AppCompatImageView image) {
        return image.getWidth() > 0 ? Math.min(image.getWidth(), 512) : 512;
    }

    /**
     * Multiplies in float and truncates: a wallpaper at width 512 gives 910 (from 910.2) and at
     * width 300 gives 533; other task types return the width itself.
     */
    static int maxHeight(int taskType, int width) {
        return (int) ((taskType == 1 ? 16f / 9f : 1f) * width);
    }

    /**
     * Both outcomes hide the spinner; returning false leaves Glide to put the drawable, or its
     * error handling, into the target as usual.
     */
    static RequestListener<Drawable> hideSpinner(android.view.View spinner) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                spinner.setVisibility(android.view.View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                spinner.setVisibility(android.view.View.GONE);
                return false;
            }
        };
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BadgeEventTaskView cell = (BadgeEventTaskView) view;
                AppCompatImageView image = cell.previewImage;
                // When the check fails, no request starts and no listener is attached, so the
                // cell's spinner stays visible.
                if (!ContextUtils.isValidContext(image.getContext())) {
                    return;
                }
                int width = maxWidth(image);
                Glide.with(image.getContext()).load(url)
                        .addListener(hideSpinner(cell.loadingView))
                        .override(width, maxHeight(taskType, width))
                        .into(image);
                return;
            }
            case 1: {
                // A card event cell always asks for a 512 px wide picture, whatever its size.
                CardEventTaskView cell = (CardEventTaskView) view;
                AppCompatImageView image = cell.previewImage;
                if (!ContextUtils.isValidContext(image.getContext())) {
                    return;
                }
                // The height still follows taskType: 910 for a wallpaper, 512 otherwise.
                Glide.with(image.getContext()).load(url)
                        .addListener(hideSpinner(cell.loadingView))
                        .override(512, maxHeight(taskType, 512))
                        .into(image);
                return;
            }
            case 4: {
                ConstellationsTaskView cell = (ConstellationsTaskView) view;
                AppCompatImageView image = cell.previewImage;
                if (!ContextUtils.isValidContext(image.getContext())) {
                    return;
                }
                int width = maxWidth(image);
                Glide.with(image.getContext()).load(url)
                        .addListener(hideSpinner(cell.loadingView))
                        .override(width, maxHeight(taskType, width))
                        .into(image);
                return;
            }
            case 9: {
                FuriousRacingTaskView cell = (FuriousRacingTaskView) view;
                AppCompatImageView image = cell.previewImage;
                if (!ContextUtils.isValidContext(image.getContext())) {
                    return;
                }
                int width = maxWidth(image);
                Glide.with(image.getContext()).load(url)
                        .addListener(hideSpinner(cell.loadingView))
                        .override(width, maxHeight(taskType, width))
                        .into(image);
                return;
            }
            default:
                throw new IllegalStateException("PreviewLoadRunnable kind " + kind);
        }
    }
}
