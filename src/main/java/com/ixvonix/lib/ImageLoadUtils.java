package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

/**
 * Loads pictures into image views.
 */
public final class ImageLoadUtils {
    private ImageLoadUtils() {
    }

    /**
     * Loads url into view with the app's defaults, telling listener (may be null) how it went.
     * Nothing is started for a finishing or destroyed activity.
     */
    public static void loadInto(ImageView view, String url, RequestListener<Drawable> listener) {
        if (!ContextUtils.isValidForGlide(view.getContext())) {
            return;
        }
        RequestDefaults.apply(GlideLoader.load(view, url)).listener(listener).into(view);
    }
}
