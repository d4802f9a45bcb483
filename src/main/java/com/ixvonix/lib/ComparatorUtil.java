package com.ixvonix.lib;

import kotlin.comparisons.ComparisonsKt;

/**
 * Kotlin's compareValues under the name the decompiled comparators use.
 */
public final class ComparatorUtil {
    private ComparatorUtil() {
    }

    /** Compares two nullable values; null sorts before any value. */
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
