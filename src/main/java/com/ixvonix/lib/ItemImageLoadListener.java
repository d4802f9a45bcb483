/*
 * Glide request listener that updates a list item once its image is ready: it hides the item's
 * loading view, lets the holder react for still images, and records the item's position in an
 * optional shared set. The kind value picks between Drawable and GifDrawable handling, while a
 * failed load leaves the item unchanged.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.ItemLoadingView;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ItemImageLoadListener implements RequestListener {
    public final int kind;
    public final BaseViewHolder holder;
    public final LinkedHashSet positions;

    public ItemImageLoadListener(BaseViewHolder holder, LinkedHashSet positions, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.positions = positions;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
            boolean isFirstResource) {
        // Kinds 0 and 1 run the same steps; any other kind expects a GifDrawable and skips
        // onImageShown.
        switch (kind) {
            case 0:
                {
                    Drawable drawable = (Drawable) resource;
                    BaseViewHolder holder = this.holder;
                    ItemLoadingView loadingView = holder.loadingView;
                    if (loadingView != null) {
                        // Visibility 8 is View.GONE, so the spinner stops taking layout space.
                        loadingView.setVisibility(8);
                    }
                    holder.onImageShown();
                    Set positions = this.positions;
                    if (positions != null) {
                        // The set is a LinkedHashSet, so a position already recorded is not added
                        // again and insertion order is kept; a null set skips recording.
                        positions.add(holder.getPosition());
                    }
                    // Returning false tells Glide the event is not consumed, so it still delivers
                    // the resource to the target.
                    return false;
                }
            case 1:
                {
                    Drawable drawable = (Drawable) resource;
                    BaseViewHolder holder = this.holder;
                    ItemLoadingView loadingView = holder.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(8);
                    }
                    holder.onImageShown();
                    Set positions = this.positions;
                    if (positions != null) {
                        positions.add(holder.getPosition());
                    }
                    return false;
                }
            default:
                {
                    // This cast throws ClassCastException if the listener is attached to a request
                    // whose resource is not a GifDrawable.
                    GifDrawable drawable = (GifDrawable) resource;
                    BaseViewHolder holder = this.holder;
                    ItemLoadingView loadingView = holder.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(8);
                    }
                    Set positions = this.positions;
                    if (positions != null) {
                        positions.add(holder.getPosition());
                    }
                    return false;
                }
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target,
            boolean isFirstResource) {
        switch (kind) {
            case 0:
            case 1:
            default:
                // Every kind returns false, so Glide goes on to its own failure handling and the
                // loading view stays as it was.
                return false;
        }
    }
}
