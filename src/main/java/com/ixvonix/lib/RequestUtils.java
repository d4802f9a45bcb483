package com.ixvonix.lib;

import coil.request.ImageRequest;
import coil.size.Precision;
import coil.target.ImageViewTarget;

/**
 * Image request checks.
 */
public final class RequestUtils {
    private RequestUtils() {
    }

    /**
     * Whether a result somewhat off the requested size will do: always for an inexact request,
     * never for an exact one, and by default when the picture goes into an image view (which
     * scales it anyway).
     */
    public static boolean allowsInexactSize(ImageRequest request) {
        Precision precision = request.getPrecision();
        if (precision == Precision.INEXACT) {
            return true;
        }
        if (precision == Precision.EXACT) {
            return false;
        }
        return request.getTarget() instanceof ImageViewTarget;
    }
}
