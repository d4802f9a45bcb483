package com.ixvonix.lib;

import com.bumptech.glide.RequestBuilder;

/**
 * Applies the app's Glide request defaults.
 */
public final class RequestDefaults {
    private RequestDefaults() {
    }

    /** See {@link GlideExtensions#withDefaults}. */
    public static <T> RequestBuilder<T> apply(RequestBuilder<T> builder) {
        return GlideExtensions.withDefaults(builder);
    }
}
