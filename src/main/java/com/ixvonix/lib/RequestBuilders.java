package com.ixvonix.lib;

import com.bumptech.glide.RequestBuilder;

/**
 * Prepares the app's Glide requests.
 */
public final class RequestBuilders {
    private RequestBuilders() {
    }

    /** The app's request defaults (see {@link GlideExtensions#withDefaults}). */
    public static <T> RequestBuilder<T> prepare(RequestBuilder<T> builder) {
        return GlideExtensions.withDefaults(builder);
    }
}
