package com.ixvonix.lib;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import java.util.Arrays;
import java.util.Collection;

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

    /** The elements' count when it is known (a collection), else the given guess. */
    public static int sizeOrDefault(Iterable<?> elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    public static int collectionSizeOrDefault(Iterable<?> elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    /** The element at the index, or null when the index is outside the list. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** A read-only list of the elements. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The array seen as a fixed-size list. */
    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return Arrays.asList(elements);
    }

    @SafeVarargs
    public static <T> Collection<T> asCollection(T... elements) {
        return Arrays.asList(elements);
    }

    /** Thrown when an index counter overflowed while walking a collection. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
