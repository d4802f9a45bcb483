package com.ixvonix.lib;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections functions under the name the decompiled classes use.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new list of the elements in the comparator's order. */
    public static <T> List<T> sortedWith(Comparator<? super T> comparator, Iterable<? extends T> elements) {
        return CollectionsKt.sortedWith(elements, comparator);
    }
}
