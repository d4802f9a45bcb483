/*
 * Listens to a Glide bitmap load for an image item and takes away the item's loading view (GONE,
 * so it frees its space) on success and on failure alike.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Hides an image item's loading view once its bitmap load ends, whether it loaded or failed. */
public final class BitmapLoadListener implements RequestListener<Bitmap> {
    public final ImageItemView item;
    public final int kind;

    public BitmapLoadListener(ImageItemView item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        item.loadingView.setVisibility(View.GONE);
        // Returning false lets Glide carry on to its target as usual, so the error placeholder is
        // still applied.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        item.loadingView.setVisibility(View.GONE);
        // Returning false lets Glide set the bitmap on its target itself.
        return false;
    }
}
