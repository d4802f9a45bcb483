package com.ixvonix.lib;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;

/**
 * The options the app puts on its Glide requests.
 */
public final class GlideExtensions {
    private GlideExtensions() {
    }

    /** Decodes with an alpha channel, so borders and masks keep their transparent parts. */
    public static <T> RequestBuilder<T> withDefaults(RequestBuilder<T> builder) {
        return builder.format(DecodeFormat.PREFER_ARGB_8888);
    }

    /** The app's options on a request, under the names some callers use. */
    public static <T> RequestBuilder<T> applyDefaults(RequestBuilder<T> builder) {
        return withDefaults(builder);
    }

    public static <T> RequestBuilder<T> applyDefaultOptions(RequestBuilder<T> builder) {
        return withDefaults(builder);
    }
}
