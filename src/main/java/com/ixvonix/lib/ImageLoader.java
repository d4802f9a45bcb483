package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/**
 * Loads an image URL into a view with Glide, unless the view's screen is already going away.
 * The listener, when given, hears how the load went.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView view, String url) {
        load(view, url, null);
    }

    public static void load(ImageView view, String url, RequestListener<Drawable> listener) {
        if (!ContextUtil.isContextValid(view.getContext())) {
            return;
        }
        Glide.with(view).load(url).listener(listener).into(view);
    }

    public static void loadInto(ImageView view, String url, RequestListener<Drawable> listener) {
        load(view, url, listener);
    }
}
