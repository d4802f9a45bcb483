package com.ixvonix.lib;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Follows a list item's animated preview load: once shown, the item's loading view goes and the
 * holder reports the picture shown; on failure the loading view stays.
 */
public final class PreviewLoadListener implements RequestListener<GifDrawable> {
    public final BaseViewHolder holder;
    public final int kind;

    public PreviewLoadListener(BaseViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        if (holder.loadingView != null) {
            holder.loadingView.setVisibility(View.GONE);
        }
        holder.onImageShown();
        return false;
    }
}
