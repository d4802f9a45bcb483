package com.ixvonix.lib;

/** One key and value of a map, as MapUtils.toIterable hands them out. */
public final class Entry {
    public final Object key;
    public final Object value;

    public Entry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
