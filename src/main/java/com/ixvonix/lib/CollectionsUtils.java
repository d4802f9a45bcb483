/*
 * Gives a static call for a collection's membership test, which simply asks the collection's own
 * contains.
 */
package com.ixvonix.lib;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionsUtils {
    private CollectionsUtils() {
    }

    public static boolean contains(Collection<?> collection, Object element) {
        return collection.contains(element);
    }
}
