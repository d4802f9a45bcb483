package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for a view. Kind 1: an ImageView gets the picture as its image, any other view as
 * its background.
 */
public final class GlideImageTarget extends CustomViewTarget<View, Drawable> {
    public final int kind;

    public GlideImageTarget(View view, int kind) {
        super(view);
        this.kind = kind;
    }

    /** Kind 2: the banner of a theme's detail screen. */
    public GlideImageTarget(com.norsalix.art.activity.ThemeDetailActivity activity, int kind) {
        this(activity.ivBanner, kind);
    }

    private void show(Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        show(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        show(errorDrawable);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        show(placeholder);
    }
}
