package com.ixvonix.lib;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * The memory cache that holds decoded images by strong reference, by key, with their extras. It
 * can be emptied, or trimmed when the system runs low on memory.
 */
public interface StrongImageCache {
    /** The cached image for the key, or null. */
    Object get(MemoryCache.Key key);

    void set(MemoryCache.Key key, Bitmap value, Map<String, Object> extras);

    void clearMemory();

    void trimMemory(int level);
}
