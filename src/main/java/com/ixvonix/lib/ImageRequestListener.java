/*
 * Acts as a Glide listener for a thumbnail row. It makes the holder's image view visible when the
 * drawable is ready and invisible when the load fails.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Shows a thumbnail row's picture once it has loaded and hides it when the load fails. */
public final class ImageRequestListener implements RequestListener<Drawable> {
    public final ThumbnailHolder holder;
    public final int kind;

    public ImageRequestListener(ThumbnailHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // INVISIBLE, unlike GONE, keeps the view's space, so the row's layout does not shift.
        holder.imageView.setVisibility(View.INVISIBLE);
        // Returning false lets Glide go on with its usual failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.imageView.setVisibility(View.VISIBLE);
        // Returning false lets Glide still put the drawable into the target.
        return false;
    }
}
