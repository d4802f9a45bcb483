package com.ixvonix.lib;

import coil.memory.MemoryCache;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The image loader's memory cache in two levels: a strong level holding recent bitmaps, and a weak
 * level that keeps an entry only while something else still holds its key.
 */
public final class MemoryCacheImpl {
    public final Map<MemoryCache.Key, MemoryCache.Value> strongCache =
            Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<MemoryCache.Key, MemoryCache.Value> weakCache =
            Collections.synchronizedMap(new WeakHashMap<>());
}
