package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Starts Glide requests for an image view.
 */
public final class GlideLoader {
    private GlideLoader() {
    }

    /** A request for url, tied to the view's lifecycle; the caller adds options and the target. */
    public static RequestBuilder<Drawable> load(ImageView view, String url) {
        return Glide.with(view).load(url);
    }
}
