package com.ixvonix.lib;

import coil.request.ImageRequest;

/**
 * One image request on its way through the loader's steps, with whether its placeholder came
 * from the memory cache.
 */
public final class ImageInterceptorChain {
    public final ImageRequest request;
    public final boolean isPlaceholderCached;

    public ImageInterceptorChain(ImageRequest request, boolean isPlaceholderCached) {
        this.request = request;
        this.isPlaceholderCached = isPlaceholderCached;
    }
}
