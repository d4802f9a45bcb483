package com.ixvonix.lib;

import java.util.Collection;

/**
 * Size hints for building a list from an iterable.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The size of a collection; for any other iterable, which has no size, the default. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
