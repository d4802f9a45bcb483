package com.ixvonix.lib;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-class holder of the serializers by type arguments; a class's entry is made on its first
 * lookup.
 */
public final class ClassParametrizedCache {
    private final ConcurrentHashMap<Class<?>, ParametrizedCacheEntry> entries = new ConcurrentHashMap<>();

    public Object get(Class<?> type) {
        ParametrizedCacheEntry entry = entries.get(type);
        if (entry == null) {
            entry = new ParametrizedCacheEntry();
            ParametrizedCacheEntry existing = entries.putIfAbsent(type, entry);
            if (existing != null) {
                entry = existing;
            }
        }
        return entry;
    }
}
