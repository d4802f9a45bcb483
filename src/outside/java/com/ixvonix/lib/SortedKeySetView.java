/*
 * Sorted set of a multimap's keys, backed by its SortedMap. comparator, first and last read the
 * map directly. headSet, subSet and tailSet wrap the matching submap in a new view with the same
 * owner, so ranges stay live views of the map.
 */
package com.ixvonix.lib;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends MultimapKeySet implements SortedSet {
    public final BackedMultimap owner;

    public SortedMap getBackingMap() {
        return (SortedMap) this.backingMap;
    }

    @Override
    public final Comparator comparator() {
        return getBackingMap().comparator();
    }

    @Override
    public final Object first() {
        // On an empty map firstKey, and lastKey below, throw NoSuchElementException.
        return getBackingMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object obj) {
        return new SortedKeySetView(this.owner, getBackingMap().headMap(obj));
    }

    @Override
    public final Object last() {
        return getBackingMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        return new SortedKeySetView(this.owner, getBackingMap().subMap(obj, obj2));
    }

    @Override
    public SortedSet tailSet(Object obj) {
        return new SortedKeySetView(this.owner, getBackingMap().tailMap(obj));
    }

    public SortedKeySetView(BackedMultimap multimap, SortedMap sortedMap) {
        super(multimap, sortedMap);
        this.owner = multimap;
    }
}
