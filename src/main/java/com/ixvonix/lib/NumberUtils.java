package com.ixvonix.lib;

import kotlin.math.MathKt;

/**
 * Number helpers.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** Kotlin's Float.roundToInt(): rounds half up; throws for NaN. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
