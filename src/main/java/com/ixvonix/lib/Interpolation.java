package com.ixvonix.lib;

/** Linear interpolation between two integers, rounded: fraction 0 gives start, 1 gives end. */
public final class Interpolation {
    private Interpolation() {
    }

    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
