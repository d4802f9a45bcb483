package com.ixvonix.lib;

import kotlin.math.MathKt;

/**
 * Number helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** Kotlin's Float.roundToInt(): rounds half up; throws for NaN. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** Distance of the point (x, y) from the origin. */
    public static float distance(float x, float y) {
        return (float) Math.hypot(x, y);
    }
}
