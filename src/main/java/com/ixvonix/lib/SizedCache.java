package com.ixvonix.lib;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cache holding at most maxSize entries; past that, the least recently used entry is dropped.
 */
public class SizedCache<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public SizedCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
